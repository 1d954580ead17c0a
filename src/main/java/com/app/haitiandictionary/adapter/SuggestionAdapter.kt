/*
 * Shows each suggestion string as a chip inflated from item_suggestion and reports taps through
 * the onClick callback given at construction.
 */
package com.app.haitiandictionary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.translate.dictionary.englishtohaitiantranslator.R

/** Suggestion chips; a tap hands the chip's text and position to onClick. */
class SuggestionAdapter(
    private val suggestions: List<String>,
    private val context: Context,
    private val onClick: (String, Int) -> Unit
) : RecyclerView.Adapter<SuggestionAdapter.ChipHolder>() {

    class ChipHolder(val chip: TextView) : RecyclerView.ViewHolder(chip)

    /**
     * The layout's root must be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChipHolder(LayoutInflater.from(context).inflate(R.layout.item_suggestion, parent, false) as TextView)

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        holder.chip.text = suggestions[position]
        /**
         * Set again on every bind, so a recycled chip reports the suggestion and position it
         * currently shows.
         */
        holder.chip.setOnClickListener { onClick(suggestions[position], position) }
    }

    override fun getItemCount() = suggestions.size
}
