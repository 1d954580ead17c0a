package com.app.haitiandictionary.hai_act

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.app.haitiandictionary.AppResources.ViewIds
import com.app.haitiandictionary.HaiApplicationClass
import com.app.haitiandictionary.adapter.CardAdapter
import com.app.haitiandictionary.model.DictionaryEntry
import com.app.haitiandictionary.util.AdManager
import com.app.haitiandictionary.util.DebugLog
import com.bakerj.infinitecards.InfiniteCardView
import com.bakerj.infinitecards.a_2
import com.bakerj.infinitecards.b.e
import com.bakerj.infinitecards.b.f
import com.bakerj.infinitecards.c_2
import com.bakerj.infinitecards.d_2
import com.translate.dictionary.englishtohaitiantranslator.R

class Hai_LearnWordsActivity : AppCompatActivity() {
    /**
     * This is the position passed to the card view. The like button moves it forward and the
     * dislike button moves it back.
     */
    private var cardIndex = 0
    lateinit var cardAdapter: CardAdapter
    private var bannerAds : AdManager? = null

    private fun setupLinearCards() {

        // Each call looks the view up again. The linear setup uses animation type 0 and the
        // library's own back and z-index transformers.
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setClickable(true)
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setAnimType(0)
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setAnimInterpolator(LinearInterpolator())
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setTransformerToFront(e())
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setTransformerToBack(com.bakerj.infinitecards.b.d_2())
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setZIndexTransformerToBack(f())
    }

    private fun setupOvershootCards() {
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setClickable(true)
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setAnimType(1)
        // The negative tension is passed to OvershootInterpolator as it stands.
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setAnimInterpolator(OvershootInterpolator(-18F))
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setTransformerToFront(e())
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setTransformerToBack(BackCardTransformer())
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setZIndexTransformerToBack(ZIndexTransformer())
    }

    fun getHaiApplication(context: Context): HaiApplicationClass {
        return context.applicationContext as HaiApplicationClass
    }

    fun loadCards(selection: String): ArrayList<DictionaryEntry> {

        val dictionaryEntries = ArrayList<DictionaryEntry>()
        // The `!!` throws if dbHelper2 or its word is null. This first add is what makes index 0
        // safe in the log below.
        dictionaryEntries.add(getHaiApplication(this).dbHelper2?.randomWord!!)
        dictionaryEntries.addAll(getHaiApplication(this).dbHelper2?.randomWords!!)

        cardAdapter = CardAdapter(dictionaryEntries)
        val cardView = findViewById<View>(ViewIds.infinitecard) as InfiniteCardView
        cardView.setAdapter(cardAdapter)
        // toBoolean is true only for "true" in any letter case. Any other text hides definitions.
        cardAdapter.setShowDefinition(selection.toBoolean())

        DebugLog.info("explanation",selection+"=>"+dictionaryEntries.size+" :: "+dictionaryEntries[0].word+" :: "+dictionaryEntries[0].definition)

        return dictionaryEntries
    }

    fun setCardIndex(i: Int) {
        cardIndex = i
    }

    fun getCardIndex(): Int {
        return cardIndex
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learn_words)

        // The `!!` on the next call makes the activity crash when the "selection" extra is
        // missing.
        val selection= intent.getStringExtra("selection")
        DebugLog.debug("selection","::"+selection)
        loadCards(selection!!)

        val likebtn = findViewById<ImageView>(ViewIds.like_btn)
        likebtn.setOnClickListener {
            setupLinearCards()
            // The card view is called with the current index and again after the step, with the
            // index wrapping to 0 once it reaches the adapter count. For example, with 5 cards,
            // index 4 goes to 0.
            findViewById<InfiniteCardView>(ViewIds.infinitecard).a(cardIndex)
            cardIndex++
            if (cardAdapter.count <= cardIndex) cardIndex = 0
            findViewById<InfiniteCardView>(ViewIds.infinitecard).a(cardIndex)
            DebugLog.debug("counter","::"+cardIndex)
        }

        val dislikebtn = findViewById<ImageView>(ViewIds.dislike_btn)
        dislikebtn.setOnClickListener {
            setupOvershootCards()
            // At the first card the index starts again from the end of the adapter
            cardIndex = if (cardIndex <= 0) cardAdapter.count else cardIndex
            cardIndex--
            findViewById<InfiniteCardView>(ViewIds.infinitecard).a(cardIndex)
            DebugLog.debug("counter","::"+cardIndex)
        }

        val reloadbtn = findViewById<ImageView>(ViewIds.reload_btn)
        reloadbtn.setOnClickListener {
            // Reload builds a new adapter from fresh random words with the same selection.
            loadCards(selection)
        }

        val backImage = findViewById<RelativeLayout>(ViewIds.back_image)
        backImage.setOnClickListener {
            // Calls the superclass back handling directly, bypassing any override in this
            // activity.
            super.onBackPressed()
        }

        bannerAds = AdManager(this)
        bannerAds?.showBanner(findViewById<FrameLayout>(ViewIds.fbads_banner))
    }

    class BackCardTransformer : a_2 {

        // Moves the card up according to its scale and stage offset
        override fun b(
            v: View,
            fraction: Float,
            flipOutDistance: Int,
            flipDuration: Int,
            positionInAdapter: Int,
            currentItem: Int
        ) {
            // Sets translationY for a card. For example, position 2, currentItem 0 and fraction
            // 0.5 give scale 0.7 and offsetFraction 0.02, so offsetY is -flipDuration*0.05 -
            // flipOutDistance*0.02.
            val transFraction = 0.1f
            val baseScale = 0.8f
            val stageScale = (positionInAdapter * transFraction)
            // transScale grows with fraction, so the card's scale rises back toward baseScale as
            // the flip advances.
            val transScale = fraction * transFraction * (positionInAdapter - currentItem);
            val scale = baseScale - stageScale + transScale
            val offsetFraction = (positionInAdapter * 0.02f) - fraction * 0.02f * (positionInAdapter - currentItem)
            val offsetY = -flipDuration * (baseScale - scale) * 0.5f - flipOutDistance * offsetFraction
            v.translationY = offsetY
        }

        // Scales the card and flips it around the X axis
        override fun a(
            v: View,
            fraction: Float,
            flipOutDistance: Int,
            flipDuration: Int,
            positionInAdapter: Int,
            currentItem: Int
        ) {
            // The scale math must match b so that size and offset stay consistent. Position 2,
            // current 0 and fraction 0.5 give scale 0.7.
            val transFraction = 0.1f
            val baseScale = 0.8f
            val stageScale = (positionInAdapter * transFraction)
            val transScale = fraction * transFraction * (positionInAdapter - currentItem);
            val scale = baseScale - stageScale + transScale
            v.scaleX = scale
            v.scaleY = scale
            // Rotation rises from 0 to 90 degrees at fraction 0.5, then falls back. Fractions 0.25
            // and 0.75 both give 45.
            val rotationFraction = if (fraction < 0.5f) 180 * fraction else 180 * (1 - fraction)
            v.rotationX = rotationFraction
        }
    }

    class ZIndexTransformer : d_2 {
        /**
         * This override leaves the card unchanged.
         */
        override fun b(
            card: c_2,
            fraction: Float,
            flipOutDistance: Int,
            flipDuration: Int,
            positionInAdapter: Int,
            currentItem: Int
        ) {

        }

        override fun a(
            card: c_2,
            fraction: Float,
            flipOutDistance: Int,
            flipDuration: Int,
            positionInAdapter: Int,
            currentItem: Int
        ) {
            val frontZ = 1f
            val stageZ = 0.01f
            // Below fraction 0.4 the card's own position sets the value, and after that
            // currentItem does. For example, position 3 early in the flip gives 1.03, and
            // currentItem 0 later gives 1.0.
            val z = frontZ + stageZ * if (fraction < 0.4f) positionInAdapter else currentItem
            card.b = z
        }
    }

}
