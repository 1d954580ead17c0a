/*
 * Feeds flash cards from a list of dictionary entries through a BaseAdapter. Each card shows the
 * word and its translation, with the tags removed by plainTranslation from WordListAdapter.kt. A
 * definition line appears only when a single flag, shared by every card, is switched on.
 */
package com.app.haitiandictionary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.app.haitiandictionary.model.DictionaryEntry
import com.translate.dictionary.englishtohaitiantranslator.R

/** Flash cards: the word and its translation, and its definition once setShowDefinition(true). */
class CardAdapter(private val words: List<DictionaryEntry>) : BaseAdapter() {
    /**
     * Starts false, so definitions stay hidden until setShowDefinition(true).
     */
    private var showDefinition = false

    fun setShowDefinition(show: Boolean) {
        showDefinition = show
        // Redraws the cards already shown so they pick up the new flag.
        notifyDataSetChanged()
    }

    override fun getCount() = words.size

    override fun getItem(position: Int) = words[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled card when one is given; the lines below reset all three texts and the
        // visibility, so nothing from the previous entry remains.
        val card = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false)
        val entry = words[position]
        card.findViewById<TextView>(R.id.card_word).text = entry.word
        card.findViewById<TextView>(R.id.card_translation).text = plainTranslation(entry.hindiWord)
        val definition = card.findViewById<TextView>(R.id.card_definition)
        definition.text = entry.definition
        // GONE rather than INVISIBLE, so the card leaves no gap when the flag is off or the
        // definition is null or empty.
        definition.visibility = if (showDefinition && !entry.definition.isNullOrEmpty()) View.VISIBLE else View.GONE
        return card
    }
}
