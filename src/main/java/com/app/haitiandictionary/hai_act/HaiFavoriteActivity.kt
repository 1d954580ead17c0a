/*
 * Shows the application's favourite words in a vertical list, reusing WordListAdapter so that a
 * tap opens the word's detail.
 */
package com.app.haitiandictionary.hai_act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.haitiandictionary.HaiApplicationClass
import com.app.haitiandictionary.adapter.WordListAdapter
import com.translate.dictionary.englishtohaitiantranslator.R

/** The favourite words, saved translations included. */
class HaiFavoriteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite)
        findViewById<RecyclerView>(R.id.favoriteRv).apply {
            layoutManager = LinearLayoutManager(this@HaiFavoriteActivity)
            // The list is read once, at creation, so favourites changed elsewhere appear only when
            // this screen is created again.
            adapter = WordListAdapter((application as HaiApplicationClass).dbHelper2.favoriteWords, this@HaiFavoriteActivity)
        }
    }
}
