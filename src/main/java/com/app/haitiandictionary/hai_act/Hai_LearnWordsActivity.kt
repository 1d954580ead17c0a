/*
 * Runs a flashcard screen. onCreate fills an InfiniteCardView with random dictionary entries
 * through a CardAdapter. It then wires the like and dislike buttons to move cardIndex forward or
 * backward, wrapping at the ends, and bring that card to the front. Each button first reconfigures
 * the card view's animation: like uses a linear interpolator with the library's default
 * transformers, and dislike uses an overshoot interpolator with the nested BackCardTransformer and
 * ZIndexTransformer. Reload rebuilds the adapter from the same "selection" extra, which also
 * decides whether definitions are shown.
 */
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
import com.bakerj.infinitecards.AnimationTransformer
import com.bakerj.infinitecards.CardItem
import com.bakerj.infinitecards.InfiniteCardView
import com.bakerj.infinitecards.transformer.DefaultTransformerToBack
import com.bakerj.infinitecards.transformer.DefaultTransformerToFront
import com.bakerj.infinitecards.transformer.DefaultZIndexTransformerCommon
import com.translate.dictionary.englishtohaitiantranslator.R

class Hai_LearnWordsActivity : AppCompatActivity() {
    /**
     * Position of the card the buttons last brought to the front; the click handlers keep it
     * between 0 and cardAdapter.count - 1.
     */
    private var cardIndex = 0
    /**
     * Assigned in loadCards, which onCreate runs before any click handler is set, so the handlers
     * always see an initialized adapter.
     */
    lateinit var cardAdapter: CardAdapter
    private var bannerAds : AdManager? = null

    private fun setupLinearCards() {

        // Reapplied on every like click, so switching back from the dislike style restores linear
        // motion and the default back and z-index transformers.
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setClickable(true)
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setAnimType(0)
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setAnimInterpolator(LinearInterpolator())
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setTransformerToFront(DefaultTransformerToFront())
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setTransformerToBack(DefaultTransformerToBack())
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setZIndexTransformerToBack(DefaultZIndexTransformerCommon())
    }

    private fun setupOvershootCards() {
        // The dislike handler calls this before each move, so the flip transformers below replace
        // whatever the like handler had set.
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setClickable(true)
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setAnimType(1)
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setAnimInterpolator(OvershootInterpolator(-18F))
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setTransformerToFront(DefaultTransformerToFront())
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setTransformerToBack(BackCardTransformer())
        findViewById<InfiniteCardView>(ViewIds.infinitecard).setZIndexTransformerToBack(ZIndexTransformer())
    }

    fun getHaiApplication(context: Context): HaiApplicationClass {
        // Throws ClassCastException if the application object is not a HaiApplicationClass.
        return context.applicationContext as HaiApplicationClass
    }

    fun loadCards(selection: String): ArrayList<DictionaryEntry> {

        val dictionaryEntries = ArrayList<DictionaryEntry>()
        // One random word goes first and the random word list is appended after it, so the list is
        // never empty and index 0 in the log below always exists.
        dictionaryEntries.add(getHaiApplication(this).dbHelper2?.randomWord!!)
        dictionaryEntries.addAll(getHaiApplication(this).dbHelper2?.randomWords!!)

        // Every call builds a new adapter and hands it to the card view, so a reload replaces all
        // cards instead of adding to them.
        cardAdapter = CardAdapter(dictionaryEntries)
        val cardView = findViewById<InfiniteCardView>(ViewIds.infinitecard)
        cardView.setAdapter(cardAdapter)
        // Kotlin's toBoolean is true only for "true" in any letter case, so any other selection
        // value hides definitions.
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

        val selection= intent.getStringExtra("selection")
        DebugLog.debug("selection","::"+selection)
        // A missing "selection" extra throws here; past this line selection is smart-cast to
        // non-null, which lets the reload handler pass it directly.
        loadCards(selection!!)

        val likebtn = findViewById<ImageView>(ViewIds.like_btn)
        likebtn.setOnClickListener {
            setupLinearCards()
            findViewById<InfiniteCardView>(ViewIds.infinitecard).bringCardToFront(cardIndex)
            // With 5 cards and cardIndex 4, the index goes to 5, is reset to 0, and card 0 is
            // brought forward.
            cardIndex++
            if (cardAdapter.count <= cardIndex) cardIndex = 0
            findViewById<InfiniteCardView>(ViewIds.infinitecard).bringCardToFront(cardIndex)
            DebugLog.debug("counter","::"+cardIndex)
        }

        val dislikebtn = findViewById<ImageView>(ViewIds.dislike_btn)
        dislikebtn.setOnClickListener {
            setupOvershootCards()
            // At the first card the index starts again from the end of the adapter
            cardIndex = if (cardIndex <= 0) cardAdapter.count else cardIndex
            // With 5 cards, index 0 becomes 5 and then 4, the last card, while index 3 simply
            // becomes 2.
            cardIndex--
            findViewById<InfiniteCardView>(ViewIds.infinitecard).bringCardToFront(cardIndex)
            DebugLog.debug("counter","::"+cardIndex)
        }

        val reloadbtn = findViewById<ImageView>(ViewIds.reload_btn)
        reloadbtn.setOnClickListener {
            // Fetches a fresh set of random words with the same show-definition setting; cardIndex
            // keeps its current value.
            loadCards(selection)
        }

        val backImage = findViewById<RelativeLayout>(ViewIds.back_image)
        backImage.setOnClickListener {
            super.onBackPressed()
        }

        bannerAds = AdManager(this)
        // The banner is placed inside the fbads_banner FrameLayout of this layout.
        bannerAds?.showBanner(findViewById<FrameLayout>(ViewIds.fbads_banner))
    }

    /**
     * Animates cards moving toward the back in dislike mode. Scale drops 0.1 per stage below a
     * front scale of 0.8 and moves toward the target stage as fraction grows, while the card flips
     * around the X axis.
     */
    class BackCardTransformer : AnimationTransformer {

        // Moves the card up according to its scale and stage offset
        override fun transformInterpolatedAnimation(
            v: View,
            fraction: Float,
            cardWidth: Int,
            cardHeight: Int,
            fromPosition: Int,
            toPosition: Int
        ) {
            // Sets translationY for a card. For example, fromPosition 2, toPosition 0 and fraction
            // 0.5 give scale 0.7 and offsetFraction 0.02, so offsetY is -cardHeight*0.05 -
            // cardWidth*0.02.
            val transFraction = 0.1f
            val baseScale = 0.8f
            val stageScale = (fromPosition * transFraction)
            val transScale = fraction * transFraction * (fromPosition - toPosition);
            val scale = baseScale - stageScale + transScale
            val offsetFraction = (fromPosition * 0.02f) - fraction * 0.02f * (fromPosition - toPosition)
            // A card at stage 0 with fraction 0 has scale 0.8 and offsetFraction 0, so offsetY is
            // 0 and it sits unshifted.
            val offsetY = -cardHeight * (baseScale - scale) * 0.5f - cardWidth * offsetFraction
            v.translationY = offsetY
        }

        // Scales the card and flips it around the X axis
        override fun transformAnimation(
            v: View,
            fraction: Float,
            cardWidth: Int,
            cardHeight: Int,
            fromPosition: Int,
            toPosition: Int
        ) {
            // The scale math must match transformInterpolatedAnimation so that size and offset
            // stay consistent. fromPosition 2, toPosition 0 and fraction 0.5 give scale 0.7.
            val transFraction = 0.1f
            val baseScale = 0.8f
            val stageScale = (fromPosition * transFraction)
            val transScale = fraction * transFraction * (fromPosition - toPosition);
            val scale = baseScale - stageScale + transScale
            v.scaleX = scale
            v.scaleY = scale
            // The angle rises and then falls: fraction 0.25 gives 45 degrees, 0.5 gives 90, 0.75
            // gives 45 and 1 gives 0, so the card ends flat.
            val rotationFraction = if (fraction < 0.5f) 180 * fraction else 180 * (1 - fraction)
            v.rotationX = rotationFraction
        }
    }

    /**
     * Gives each card a z index just above 1 that grows by 0.01 per stage, so cards further back
     * are ordered above cards nearer the front.
     */
    class ZIndexTransformer : com.bakerj.infinitecards.ZIndexTransformer {
        /**
         * Left empty, so in this transformer zIndex is written only by transformAnimation.
         */
        override fun transformInterpolatedAnimation(
            card: CardItem,
            fraction: Float,
            cardWidth: Int,
            cardHeight: Int,
            fromPosition: Int,
            toPosition: Int
        ) {

        }

        override fun transformAnimation(
            card: CardItem,
            fraction: Float,
            cardWidth: Int,
            cardHeight: Int,
            fromPosition: Int,
            toPosition: Int
        ) {
            val frontZ = 1f
            val stageZ = 0.01f
            // Below fraction 0.4 fromPosition sets the value, and after that toPosition does.
            // For example, fromPosition 3 early in the flip gives 1.03, and toPosition 0 later
            // gives 1.0.
            val z = frontZ + stageZ * if (fraction < 0.4f) fromPosition else toPosition
            card.zIndex = z
        }
    }

}
