// Stand-in for the infinite-cards library's default to-front transformer (not served by any registry): lifts a card out and lands it in front.
package com.bakerj.infinitecards.transformer;

import android.view.View;

/** Scales the card like {@link DefaultTransformerToBack} (to 1 at the front) while it rises out of the stack and drops back in. */
public class DefaultTransformerToFront extends DefaultTransformerToBack {

    @Override
    public void transformInterpolatedAnimation(View view, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition) {
        float lift = cardHeight * 0.6f * (float) Math.sin(Math.PI * fraction);
        view.setTranslationY(offsetAt(stage(fraction, fromPosition, toPosition), cardHeight) - lift);
    }
}
