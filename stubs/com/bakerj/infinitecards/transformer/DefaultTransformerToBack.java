// Stand-in for the infinite-cards library's default to-back transformer (not served by any registry): moves a card between stack stages.
package com.bakerj.infinitecards.transformer;

import android.view.View;

import com.bakerj.infinitecards.AnimationTransformer;

/** Moves a card from one stage to another: each stage further back (up to the third) is smaller and shifted up. */
public class DefaultTransformerToBack implements AnimationTransformer {

    /** The stage a card has reached at {@code fraction} of the way from {@code from} to {@code to}. */
    static float stage(float fraction, int from, int to) {
        return Math.min(from + (to - from) * fraction, 3f);
    }

    static float offsetAt(float stage, int cardHeight) {
        return -0.08f * cardHeight * stage;
    }

    @Override
    public void transformAnimation(View view, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition) {
        float scale = 1f - 0.1f * stage(fraction, fromPosition, toPosition);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    @Override
    public void transformInterpolatedAnimation(View view, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition) {
        view.setTranslationY(offsetAt(stage(fraction, fromPosition, toPosition), cardHeight));
    }
}
