/*
 * Lists dictionary entries as rows showing the word and its cleaned translation. Tapping a row
 * starts Hai_DetailActivity with the word in the extra "selectedword", which that activity passes
 * on to WordDetailFragment. The top-level plainTranslation is also used by CardAdapter.
 */
package com.app.haitiandictionary.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.haitiandictionary.hai_act.Hai_DetailActivity
import com.app.haitiandictionary.model.DictionaryEntry
import com.translate.dictionary.englishtohaitiantranslator.R

/** Words with their translation; a tap opens the word's detail. */
class WordListAdapter(private val words: List<DictionaryEntry>, private val context: Context) :
    RecyclerView.Adapter<WordListAdapter.WordHolder>() {

    class WordHolder(view: View) : RecyclerView.ViewHolder(view) {
        val word: TextView = view.findViewById(R.id.word_txt)
        val translation: TextView = view.findViewById(R.id.translation_txt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WordHolder(LayoutInflater.from(context).inflate(R.layout.item_word, parent, false))

    override fun onBindViewHolder(holder: WordHolder, position: Int) {
        val entry = words[position]
        holder.word.text = entry.word
        holder.translation.text = plainTranslation(entry.hindiWord)
        holder.itemView.setOnClickListener {
            // Started from the adapter's context; HaiFavoriteActivity passes itself here, so no
            // new-task flag is needed.
            context.startActivity(Intent(context, Hai_DetailActivity::class.java).putExtra("selectedword", entry.word))
        }
    }

    override fun getItemCount() = words.size
}

/** A translation without its [s]…[/] tags, the senses split by "\u0002" joined by commas. */
fun plainTranslation(translation: String?) =
    translation?.replace("[s]", "")?.replace("[/]", "")?.replace("\u0002", ", ")
