/*
 * Binds each SentenceEntry's English and Haitian text into a row inflated from item_sentence. Rows
 * are recycled through SentenceHolder, which looks up its two views once.
 */
package com.app.haitiandictionary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.haitiandictionary.model.SentenceEntry
import com.translate.dictionary.englishtohaitiantranslator.R

/** English sentences with their Haitian translation. */
class SentenceAdapter(private val sentences: List<SentenceEntry>, private val context: Context) :
    RecyclerView.Adapter<SentenceAdapter.SentenceHolder>() {

    /**
     * Caches both text views, so binding does no view lookups.
     */
    class SentenceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val english: TextView = view.findViewById(R.id.english_sentence)
        val haitian: TextView = view.findViewById(R.id.haitian_sentence)
    }

    /**
     * attachToRoot is false because the RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SentenceHolder(LayoutInflater.from(context).inflate(R.layout.item_sentence, parent, false))

    override fun onBindViewHolder(holder: SentenceHolder, position: Int) {
        // A null text from a SentenceEntry shows as empty.
        holder.english.text = sentences[position].english
        holder.haitian.text = sentences[position].haitian
    }

    override fun getItemCount() = sentences.size
}
