/*
 * Shows one dictionary entry looked up by the word passed in the fragment arguments, with speak
 * buttons, a share button and a favourite toggle. newInstance puts two strings in the arguments,
 * and onCreate reads them into word and extra. After the view exists, onViewCreated builds the ad
 * helpers and calls loadWord, which queries the application's database helper and fills the
 * titles, explanation card and favourite icons. It then wires the back button, the ad container
 * and the click listeners. All click handlers read the shared wordEntry field when clicked, and
 * setFavourite writes the favourite flag back as "1" or "0".
 */
package com.app.haitiandictionary.translator

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.haitiandictionary.AppResources.ViewIds
import com.app.haitiandictionary.HaiApplicationClass
import com.app.haitiandictionary.model.DictionaryEntry
import com.app.haitiandictionary.util.AdManager
import com.app.haitiandictionary.util.DictionaryStore
import com.app.haitiandictionary.util.ShareHelper
import com.app.haitiandictionary.util.SnackbarHelper
import com.translate.dictionary.englishtohaitiantranslator.R
import java.util.Locale

class WordDetailFragment : Fragment() {
    /**
     * Lookup key from the first argument; when null or empty, loadWord fills nothing.
     */
    private var word: String? = null
    private var extra: String? = null
    /**
     * Set only by loadWord; stays null when word is empty, and setFavourite then does nothing.
     */
    private var wordEntry: DictionaryEntry? = null
    private var adManager : AdManager? = null
    private var interstitialAds: DictionaryStore? = null
    /**
     * Taken from the application singleton when the fragment is constructed; gives access to the
     * database helper.
     */
    private val app: HaiApplicationClass = HaiApplicationClass.getInstance()

    companion object {
        private val keyParam1 = "param1"
        private val keyParam2 = "param2"

        // The Bundle in arguments is kept by the framework when the fragment is recreated, so
        // onCreate can read both values again.
        fun newInstance(param1: String, param2: String): WordDetailFragment {
            val fragment = WordDetailFragment()
            val args = Bundle()
            args.putString(keyParam1, param1)
            args.putString(keyParam2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_detailed, container, false)
    }

    private fun setupClickListeners() {
        // fav_image_0 marks the word as favourite ("1") and fav_image_1 clears it ("0");
        // setFavourite swaps their visibility so only one shows.
        requireView()!!.findViewById<RelativeLayout>(ViewIds.fav_image_0).setOnClickListener { setFavourite("1", it) }
        requireView()!!.findViewById<RelativeLayout>(ViewIds.fav_image_1).setOnClickListener { setFavourite("0", it) }

        requireView()!!.findViewById<RelativeLayout>(ViewIds.share_detailed_words).setOnClickListener {
            val entryTitle = requireView()?.findViewById<TextView>(ViewIds.eng_title)
            // Shares only when both title views hold non-empty text, e.g. titles "A" and "B" give
            // "A :: B \n"; otherwise control falls through to the snackbar below.
            if (entryTitle?.text?.toString()?.length!! > 0) {
                val hindiTitle = requireView()?.findViewById<TextView>(ViewIds.hindi_title)
                if (hindiTitle?.text?.toString()?.length!! > 0) {
                    val sharingMessage =
                        entryTitle?.text?.toString() + " :: " + hindiTitle?.text?.toString() + " \n"
                    ShareHelper(requireActivity()).shareText(sharingMessage)
                    // Leaving the listener here keeps the "no string" snackbar from showing after
                    // a share.
                    return@setOnClickListener
                }
            }
            SnackbarHelper.showSnackbar(requireContext(), requireView(), getString(R.string.no_string))
        }
    }
    fun setupBackButton() {
        requireView()!!.findViewById<RelativeLayout>(ViewIds.back_image).setOnClickListener {
            val fragmentManager = fragmentManager
            // With entries on the back stack the top one is popped; with none, the activity's own
            // back handling runs.
            if (fragmentManager?.backStackEntryCount!! > 0) {
                fragmentManager?.popBackStack()
                fragmentManager?.beginTransaction()?.setCustomAnimations(android.R.anim.slide_out_right, android.R.anim.slide_in_left)
            } else {
                activity?.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString returns null when a key is absent, which loadWord treats as empty.
            word = it.getString(keyParam1)
            extra = it.getString(keyParam2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adManager = AdManager(requireActivity())
        interstitialAds = DictionaryStore(requireActivity())
        // loadWord runs before setupClickListeners and after the view is created, since it calls
        // requireView.
        loadWord()
        setupBackButton()
        // The container must be set before loadAd so the ad has a place to show.
        adManager?.setAdContainer(requireView().findViewById<RelativeLayout>(ViewIds.fbads1))
        adManager?.loadAd()
        setupClickListeners()
    }

    fun setFavourite(isFavourite: String, view: View) {
        // Without an entry (no word was passed in) there is nothing to mark.
        val entry = wordEntry ?: return
        var message: String
        val isFavouriteValue = isFavourite
        // Any value other than "1" is treated as removing the favourite.
        if (isFavouriteValue == "1") {
            requireView()!!.findViewById<RelativeLayout>(ViewIds.fav_image_0).visibility = View.GONE
            requireView()!!.findViewById<RelativeLayout>(ViewIds.fav_image_1).visibility = View.VISIBLE
            message = "Favourited Successfully"
        } else {
            requireView()!!.findViewById<RelativeLayout>(ViewIds.fav_image_1).visibility = View.GONE
            requireView()!!.findViewById<RelativeLayout>(ViewIds.fav_image_0).visibility = View.VISIBLE
            message = "Remove From Favourite"
        }
        SnackbarHelper.showSnackbar(requireContext(), view, message)
        // The icons and snackbar change before the database write.
        app.getDbHelper2().updateFavorite(entry.id, isFavourite)
    }

    fun loadWord() {
        Log.e("select", "=>" + word)
        if (!TextUtils.isEmpty(word)) {
            // The lookup key is lowercased with the device locale; the LIKE match on the word
            // ignores case only for ASCII letters.
            wordEntry = app.getDbHelper2().getWordById(word!!.lowercase(Locale.getDefault()))
            requireView()!!.findViewById<TextView>(ViewIds.eng_title).text = wordEntry?.word
            requireView()!!.findViewById<TextView>(ViewIds.hindi_title).text = wordEntry?.hindiWord

            try {
                requireView()!!.findViewById<ImageView>(ViewIds.explain_img).setOnClickListener(View.OnClickListener {
                    // Speech goes through the application object, so applicationContext is cast to
                    // HaiApplicationClass.
                    val context = activity?.applicationContext as HaiApplicationClass
                    // This button speaks explanationSpeech, while explain_img_speak below speaks
                    // the plain explanation text.
                    val speech = wordEntry?.explanationSpeech
                    if (speech != null) {
                        context.speak(speech)
                    } else {
                        SnackbarHelper.showSnackbar(requireContext(), requireView(), "Speak Words not Available")
                    }
                })

                requireView()!!.findViewById<ImageView>(ViewIds.explain_img_speak).setOnClickListener(View.OnClickListener {
                    val myval =   wordEntry?.explanation

                    if(myval !=null){
                        // An empty explanation gets the same "not available" snackbar as a null
                        // one.
                        if (myval.isNullOrEmpty()||myval.length <=0){
                            SnackbarHelper.showSnackbar(requireContext(), requireView(), "Speak Words not Available")
                        }else{
                            val context = activity?.applicationContext as HaiApplicationClass
                            context.speak(wordEntry?.explanation!!)
                        }

                    }else{
                        SnackbarHelper.showSnackbar(requireContext(), requireView(), "Speak Words not Available")
                    }

                })

            } catch (e: Exception) {
                // If wiring either speak button throws, the error is printed and the user sees the
                // snackbar; loading continues with the explanation card.
                e.printStackTrace()
                SnackbarHelper.showSnackbar(requireContext(), requireView(), "Speak Words not Available")
            }

            try {
                Log.e("detailed", "explaing=>" + wordEntry?.explanation?.length + " :: ")
                // A blank explanation or the literal text "null" hides the explanation card
                if (wordEntry?.explanation.isNullOrBlank() || wordEntry?.explanation.equals("null")){
                    requireView()!!.findViewById<LinearLayout>(ViewIds.card_relative).visibility = View.GONE
                }
                // Any other explanation is shown in the card.
                if (!(wordEntry?.explanation.isNullOrBlank() || wordEntry?.explanation.equals("null"))) {
                    requireView()!!.findViewById<TextView>(ViewIds.explain_txt)?.text = wordEntry?.explanation
                    requireView()!!.findViewById<LinearLayout>(ViewIds.card_relative).visibility = View.VISIBLE
                } else {
                    Log.e("detailed", "explaing=>" + wordEntry?.explanation?.length + " :: GONE ")
                    requireView()!!.findViewById<LinearLayout>(ViewIds.card_relative).visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Log.e("detailed", "explaing=>" + wordEntry?.explanation + " :: ")
            // Speaks the entry's headword, or shows the snackbar when there is no entry.
            requireView()!!.findViewById<ImageView>(ViewIds.word_img).setOnClickListener {
                val context = activity?.applicationContext as HaiApplicationClass
                val speech = wordEntry?.word
                if (speech != null) {
                    context.speak(speech)
                } else {
                    SnackbarHelper.showSnackbar(requireContext(), requireView(), "Speak Words not Available")
                }
            }
            // The favourite value is turned into text so that 1 becomes "1"; a null entry gives
            // "null", which shows the not-favourite icon.
            showFavouriteState(wordEntry?.favourite.toString())
        }
    }

    /**
     * Uses the same icon swap as setFavourite but writes nothing to the database; the snackbar
     * appears only for a favourite word.
     */
    fun showFavouriteState(isFavourite: String) {
        if (isFavourite == "1") {
            requireView()!!.findViewById<RelativeLayout>(ViewIds.fav_image_0).visibility = View.GONE
            requireView()!!.findViewById<RelativeLayout>(ViewIds.fav_image_1).visibility = View.VISIBLE
            SnackbarHelper.showSnackbar(requireContext(), requireView(), "Is Favourite Word")
        } else {
            requireView()!!.findViewById<RelativeLayout>(ViewIds.fav_image_1).visibility = View.GONE
            requireView()!!.findViewById<RelativeLayout>(ViewIds.fav_image_0).visibility = View.VISIBLE
        }
    }

    /**
     * Adds nothing beyond the base class; no view references are held in fields to release.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
