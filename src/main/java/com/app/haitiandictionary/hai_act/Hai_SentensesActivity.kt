/*
 * Shows a list of sentences from the application's `dbHelper2` and swaps its contents as the user
 * searches, taps a suggestion or asks for random sentences. Each of the three loaders runs its own
 * query, then replaces the layout manager and the `SentenceAdapter` on `sentenceRv`. The text
 * watcher picks the loader: empty text loads random sentences and hides the clear icon, and any
 * other text runs a search. Suggestion chips call the "starting with" query directly and leave the
 * search box as it is.
 */
package com.app.haitiandictionary.hai_act

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.haitiandictionary.AppResources
import com.app.haitiandictionary.HaiApplicationClass
import com.app.haitiandictionary.adapter.SentenceAdapter
import com.app.haitiandictionary.adapter.SuggestionAdapter
import com.app.haitiandictionary.util.SnackbarHelper
import com.translate.dictionary.englishtohaitiantranslator.R

class Hai_SentensesActivity : AppCompatActivity() {


    /**
     * Tapping a label passes it in lower case, with any trailing space kept, to the prefix query.
     * For example, "WHO " becomes "who ". The position argument is ignored.
     */
    private fun setupSuggestions() {
        val suggestions = arrayListOf("How ", "What ", "I", "WHO ", "Happy", "It", "Wh", "This")
        val adapter = SuggestionAdapter(suggestions, this) { name, pos ->
            showFilteredSentences(name.toLowerCase())
        }
        findViewById<RecyclerView>(AppResources.ViewIds.horizontal_suggestion)?.adapter = adapter

    }

    /**
     * The cast throws ClassCastException unless the manifest's application class is
     * `HaiApplicationClass`.
     */
    fun getHaiApplication(context: Context): HaiApplicationClass {
        return context.applicationContext as HaiApplicationClass

    }

    /**
     * Runs on each non-empty text change, building a fresh layout manager and adapter each time.
     * The `!!` throws if `dbHelper2` or the query result is null.
     */
    fun searchSentences(newText: String) {
        val hac = getHaiApplication(this)
        val sentencesList = hac?.dbHelper2?.searchSentences(newText)!!
        findViewById<RecyclerView>(AppResources.ViewIds.sentenceRv)?.layoutManager =
            LinearLayoutManager(getHaiApplication(this))
        findViewById<RecyclerView>(AppResources.ViewIds.sentenceRv)?.setHasFixedSize(true)
        val sentenceAdapter = SentenceAdapter(sentencesList, this)
        findViewById<RecyclerView>(AppResources.ViewIds.sentenceRv)?.adapter = sentenceAdapter
    }

    /**
     * Same steps as `searchSentences`, but it uses `searchSentencesStartingWith`, so only
     * sentences matching the start of the text are listed.
     */
    fun showFilteredSentences(newText: String) {
        val hac = getHaiApplication(this)
        val sentencesList = hac?.dbHelper2?.searchSentencesStartingWith(newText)!!
        findViewById<RecyclerView>(AppResources.ViewIds.sentenceRv)?.layoutManager =
            LinearLayoutManager(getHaiApplication(this))
        findViewById<RecyclerView>(AppResources.ViewIds.sentenceRv)?.setHasFixedSize(true)
        val sentenceAdapter = SentenceAdapter(sentencesList, this)
        findViewById<RecyclerView>(AppResources.ViewIds.sentenceRv)?.adapter = sentenceAdapter
    }

    fun setBackClickListener() {
        findViewById<RelativeLayout>(AppResources.ViewIds.back_image).setOnClickListener { super.onBackPressed() }
    }

    /**
     * Called at startup, when the search text becomes empty, and from the random button. Each call
     * runs `getRandomSentences` again.
     */
    fun loadAllSentences() {
        val hai = getHaiApplication(this)
        val sentencesList = hai?.dbHelper2?.getRandomSentences()!!
        findViewById<RecyclerView>(AppResources.ViewIds.sentenceRv)?.layoutManager =
            LinearLayoutManager(getHaiApplication(this))
        findViewById<RecyclerView>(AppResources.ViewIds.sentenceRv)?.setHasFixedSize(true)
        val sentenceAdapter = SentenceAdapter(sentencesList, this)
        findViewById<RecyclerView>(AppResources.ViewIds.sentenceRv)?.adapter = sentenceAdapter
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_sentense)

        // All the work is done in `onTextChanged`; the before and after callbacks stay empty.
        findViewById<EditText>(AppResources.ViewIds.searchSentenceEdt).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(newText: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (newText?.length == 0) {
                    findViewById<ImageView>(AppResources.ViewIds.clear_edt).visibility = View.GONE
                    loadAllSentences()
                } else {
                    findViewById<ImageView>(AppResources.ViewIds.clear_edt).visibility = View.VISIBLE
                    searchSentences(newText.toString())
                }

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        // Clearing the text fires `onTextChanged` with length 0. That hides this icon again and
        // reloads random sentences.
        findViewById<ImageView>(AppResources.ViewIds.clear_edt).setOnClickListener {
            findViewById<EditText>(AppResources.ViewIds.searchSentenceEdt).text.clear()
        }
        // The watcher only reacts to changes, so the first list is loaded here explicitly.
        loadAllSentences()
        setBackClickListener()
        setupSuggestions()
        // Reloads random sentences without clearing the search text, then shows a snackbar tied to
        // the tapped view.
        findViewById<ImageView>(AppResources.ViewIds.random_img).setOnClickListener {
            loadAllSentences()
            SnackbarHelper.showSnackbar(
                    this@Hai_SentensesActivity, it, "Load Random Sentence Successfully !"
            )
        }

    }
}
