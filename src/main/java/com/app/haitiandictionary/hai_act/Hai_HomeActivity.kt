/*
 * Runs the app's home screen, which shows two random dictionary entries, a random quote and a live
 * word search, and links to the other screens. Entries come from the application's `dbHelper2` and
 * are shown through layout views bound by the synthetic `activity_main` import. Quotes are parsed
 * from an asset on a background thread. `onCreate` must build the ad, share and speech helpers
 * before `setupViews` runs, because setup and the click handlers use them. Text-to-speech starts
 * up asynchronously and reports back through `onInit`, and `onDestroy` releases it.
 */
package com.app.haitiandictionary.hai_act

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.app.Dialog
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.haitiandictionary.HaiApplicationClass
import com.app.haitiandictionary.adapter.WordListAdapter
import com.app.haitiandictionary.model.AuthorEntry
import com.app.haitiandictionary.model.DictionaryEntry
import com.app.haitiandictionary.model.QuoteList
import com.app.haitiandictionary.util.AdManager
import com.app.haitiandictionary.util.AnimationHelper
import com.app.haitiandictionary.util.ConfigStore
import com.app.haitiandictionary.util.DebugLog
import com.app.haitiandictionary.util.DictionaryStore
import com.app.haitiandictionary.util.ShareHelper
import com.app.haitiandictionary.util.SnackbarHelper
import com.google.gson.Gson
import com.translate.dictionary.englishtohaitiantranslator.R
import kotlinx.android.synthetic.main.activity_main.*

import java.util.Locale
import java.util.Random

class Hai_HomeActivity : AppCompatActivity(), TextToSpeech.OnInitListener {

    /**
     * Assigned in `onCreate`; the `!!` uses in `speakText` and `onInit` rely on that having
     * happened.
     */
    private var tts: TextToSpeech? = null

    var adManager: AdManager? = null
    private var interstitialAd: DictionaryStore? = null
    var shareHelper: ShareHelper? = null
    private lateinit var configStore: ConfigStore
    var currentWord: DictionaryEntry? = null
    private val databaseContextKey = "DatabaseContext"


    /**
     * Casts the application context, so it throws `ClassCastException` if the manifest's
     * application class is not `HaiApplicationClass`.
     */
    fun getApp(context: Context): HaiApplicationClass {
        return context.applicationContext as HaiApplicationClass
    }

    /**
     * Linear scan that returns the first matching author's name, or "" when no id matches, so the
     * quote then ends in "-" with nothing after it.
     */
    fun findAuthor(authors: List<AuthorEntry>, authorId: String): String {
        for (author in authors) {
            if (author.id == authorId) {
                return author.name
            }
        }
        return ""
    }

    /**
     * Runs on every non-empty edit and replaces the layout manager and adapter each time, so the
     * list only ever shows the latest query's results.
     */
    fun searchWords(query: String) {
        val suggestions = getApp(this).dbHelper2?.searchWords(query)!!
        recyclerview?.layoutManager = LinearLayoutManager(getApp(this))
        recyclerview?.setHasFixedSize(true)
        recyclerview?.adapter = WordListAdapter(suggestions, this)
    }

    /**
     * Takes the text between the first "]" and the first "[/]": for "[s]bonjou[/]" that is
     * substring(3, 9), giving "bonjou". If "[/]" is absent, `indexOf` returns -1 and `substring`
     * throws, so the fallback sentence is returned instead.
     */
    fun extractWordFromTag(str: String): String {
        return try {
            str.substring(str.indexOf("]") + 1, str.indexOf("[/]"))
        } catch (e: Exception) {
            "this Word Can't be Speaking"
        }
    }


    /**
     * The four-argument `speak` exists only from Lollipop on, so older devices stay silent.
     * `QUEUE_FLUSH` drops any utterance still queued, so only the newest tap is heard.
     */
    fun speakText(speak: String) {
        Log.e("speak", "=>" + speak)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts!!.speak(speak, TextToSpeech.QUEUE_FLUSH, null, "")
            Log.e("speak", "IN=>" + speak)
        }
    }

    /**
     * The "[s]" and "[/]" markers are turned into line breaks for display. The click listeners
     * close over this call's `word`, so each refresh rebinds them to the new entry. Favouriting
     * passes "1" as the flag value.
     */
    fun showEnglishWord() {
        val word = getApp(this).dbHelper2?.getRandomWord()!!
        english_word.text = word.englishWord
        eng_hindi_txt.text = word.hindiWord?.replace("[s]", "\n")?.replace("[/]", "\n")
        eng_hindi_txt.setOnClickListener {
            speakText(extractWordFromTag(word.hindiWord!!))
        }
        fav_eng_hindi_fav_more_txt.setOnClickListener {
            getApp(this).dbHelper2?.updateFavorite(word.id!!, "1")
            SnackbarHelper.showSnackbar(this, it, "Favourited Successfully")
        }
        val extractedword = word.hindiWord!!.split("\u0002")[0]
        DebugLog.log("explanation", "=>" + extractedword + " :: " + word.hindiWord)
    }

    /**
     * The entry is kept in `currentWord` because the `hindi_random_word` click in
     * `setupClickListeners` reads whatever entry was shown last.
     */
    fun showHindiWord() {
        currentWord = getApp(this).dbHelper2?.getRandomWord() as DictionaryEntry
        hindi_word?.text = currentWord?.hindiWord!!
        DebugLog.log(
            "HINDI :",
            "::" + currentWord?.englishWord + " :: " + currentWord?.isFav + " :: " + currentWord?.hindiWord
        )
        hindi_eng_txt?.text = currentWord?.englishWord!!
        hindi_eng_txt.setOnClickListener {
            speakText(currentWord?.hindiWord!!.split("\u0002")[0])
        }
        fav_hindi_eng_fav_more_txt.setOnClickListener {
        }
        DebugLog.log("explanation", "=>" + currentWord?.hindiWord!!.split("\u0002")[0] + " :: " + currentWord?.hindiWord)
    }

    fun loadQuote() {
        // Reading and parsing the asset happen in `doInBackground`, off the main thread.
        // `onPostExecute` runs on the main thread, which is why the TextView is only touched
        // there.
        object : AsyncTask<String, Void, String>() {
            override fun doInBackground(vararg p0: String?): String {
                Log.e("qoutes", "=>doInBackground")
                val jsonString = application?.assets?.open("q.json")?.bufferedReader()?.use { it.readText() }
                val gson = Gson()
                val quotesData = gson.fromJson(jsonString, QuoteList::class.java)
                // The index is drawn from 0 to 1508 inclusive.
                val randomQuote = quotesData.quotes[Random().nextInt(1509)]
                val authorName = findAuthor(quotesData.authors, randomQuote.authorId)

                return getString(R.string.left_qotes) + randomQuote.text + getString(R.string.right_qotes) + " \n-" + authorName
            }


            override fun onPostExecute(result: String?) {
                super.onPostExecute(result)
                qoutes_txt.text = result
                Log.e("qoutes", "=>$result")
            }

            override fun onPreExecute() {
                super.onPreExecute()
                Log.e("qoutes", "=>PreExe")
            }
        }.execute()
    }

    fun loadInitialWords() {
        showEnglishWord()
        showHindiWord()
    }

    /**
     * Order matters: content and listeners are in place before the search watcher is attached. The
     * ad calls go last inside a try so an ad failure cannot stop the screen from being set up.
     */
    fun setupViews() {
        loadInitialWords()
        loadQuote()
        setupClickListeners()
        searchEdt?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                Log.e("view", "=>" + s)
                // The slide-up animation only runs when the list is hidden, so typing further
                // characters refreshes results without replaying it.
                if (s?.length!! > 0) {
                    searchWords(s.toString())
                    if (recyclerview.visibility == View.GONE) {
                        AnimationHelper.slideUp(this@Hai_HomeActivity, recyclerview, container_animation)
                    }
                } else {
                    searchEdt.clearFocus()
                    AnimationHelper.slideDown(this@Hai_HomeActivity, recyclerview, container_animation)
                    recyclerview.visibility = View.GONE
                    hideKeyboard()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the clear icon while there is any text.
                if (s?.length!! > 0) {
                    search_clear_img.visibility = View.VISIBLE
                } else {
                    search_clear_img.visibility = View.GONE
                    searchEdt.clearFocus()
                    recyclerview.visibility = View.GONE
                }
            }
        })
        try {
            interstitialAd?.load()
            adManager?.refresh()
            adManager?.loadBanner(fbads1)
            adManager?.loadNative(fbads)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchEdt?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Pops a fragment only when more than one entry is on the back stack; otherwise back asks
     * before leaving.
     */
    override fun onBackPressed() {
        if (supportFragmentManager?.backStackEntryCount!! > 1) supportFragmentManager?.popBackStack() else showExitDialog()
    }
    fun showExitDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_layout)

        val btnNo = dialog.findViewById<TextView>(R.id.dialog_no)
        btnNo?.setOnClickListener(DismissDialogListener(dialog))

        val btnYes = dialog.findViewById<TextView>(R.id.dialog_yes)
        // `finishAffinity` finishes this activity and every activity below it in the same task.
        btnYes?.setOnClickListener { finishAffinity() }

        val feedback = dialog.findViewById<TextView>(R.id.dialog_feedback)
        feedback?.setOnClickListener {
            shareHelper?.rateApp()
        }

        dialog.show()
    }

    /**
     * Static nested listener holding only the dialog, so the No button just dismisses it.
     */
    private class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        // These must exist before `setupViews`, which loads ads through them. `TextToSpeech` gets
        // this activity as its `OnInitListener`.
        adManager = AdManager(this)
        interstitialAd = DictionaryStore(this)
        shareHelper = ShareHelper(this)
        tts = TextToSpeech(this, this)
        configStore = ConfigStore(this)

        setupViews()

    }

    override fun onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            // `stop` halts any speech in progress, and `shutdown` then releases the engine.
            tts!!.stop()
            tts!!.shutdown()
        }

        super.onDestroy()
    }
    override fun onInit(status: Int) {
        val logTag = "TTS"
        if (status == TextToSpeech.SUCCESS) {
            // A missing or unsupported US voice is only logged. Later `speak` calls still go
            // through but may produce no audio.
            val result = tts!!.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) Log.e(
                logTag,
                "The Language specified is not supported!"
            )
        } else {
            Log.e(logTag, "Initilization Failed!")
        }
    }
    override fun onResume() {
        // Refreshes ads every time the screen comes back to the foreground, not only on first
        // creation.
        adManager?.refresh()
        super.onResume()
    }

    fun setupClickListeners() {
        // "selection" is sent as the string "false" or "true", not as a boolean extra, so
        // `Hai_LearnWordsActivity` must read it as a string. The interstitial is requested after
        // the new screen is started.
        sqare_hindi.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    Hai_LearnWordsActivity::class.java
                ).putExtra("selection", false.toString())
            )
            adManager?.showInterstitial()
        }
        sqare_english.setOnClickListener {
            startActivity(
                Intent(
                    this, Hai_LearnWordsActivity::class.java
                ).putExtra("selection", true.toString())
            )
            AnimationHelper.vibrate2(this)
            adManager?.showInterstitial()
        }
        search_clear_img.setOnClickListener {
            searchEdt.text.clear()
            hideKeyboard()
            AnimationHelper.vibrate2(this)
        }
        online_square.setOnClickListener {
            startActivity(Intent(this, Hai_TransActivity::class.java))
            AnimationHelper.vibrate2(this)
            adManager?.showInterstitial()
        }
        sentense_square.setOnClickListener {
            startActivity(Intent(this, Hai_SentensesActivity::class.java))
            adManager?.showInterstitial()
        }
        english_random_rl.setOnClickListener {
            val i = Intent(this, Hai_DetailActivity::class.java).apply {
                // Passes the displayed English text, read from the view rather than from a stored
                // entry.
                putExtra("selectedword", english_word.text?.toString()!!)
            }
            startActivity(i)
            adManager?.showInterstitial()
        }

        hindi_random_word.setOnClickListener {
            val selectedword = currentWord?.hindiWord!!.split("\u0002")
            DebugLog.log("hindi Click", "::${selectedword[0]}")
            val intent = Intent(this, Hai_DetailActivity::class.java)
            intent.putExtra("selectedword", selectedword[0])
            startActivity(intent)
            adManager?.showInterstitial()
        }
        fav_square.setOnClickListener {
            startActivity(Intent(this, HaiFavoriteActivity::class.java))
            adManager?.showInterstitial()
        }
        english_word.setOnClickListener {
            extractWordFromTag(english_word.text?.toString()!!)
            adManager?.showInterstitial()
        }
        // The refresh buttons re-query random entries, and those calls also rebind their speak and
        // favourite listeners.
        refresh_hindi_word.setOnClickListener {
            showHindiWord()
        }
        refresh_english_word.setOnClickListener {
            showEnglishWord()
        }
        rate_square.setOnClickListener {
            ShareHelper(this).rateApp()
        }
        copy_qoute.setOnClickListener {
            ShareHelper(this).copyQuote(qoutes_txt?.text?.toString(), it)
        }
        share_img.setOnClickListener {
            ShareHelper(this).shareText(qoutes_txt?.text?.toString())
        }
        share_square.setOnClickListener {
            // Shares the app name followed by the store link built by `ShareHelper.getAppLink`.
            ShareHelper(this).shareText("${getString(R.string.app_name)}\n${ShareHelper.getAppLink(this)}")
        }
        more_square.setOnClickListener {
            ShareHelper(this).moreApps()
        }

    }

}
