// Stand-in for the infinite-cards library's card animation transformer (not served by any registry): moves one card view during a flip.
package com.bakerj.infinitecards;

import android.view.View;

/** Transforms a card view moving from stage {@code fromPosition} to stage {@code toPosition} (stage 0 is the front). */
public interface AnimationTransformer {

    /** Applied on every animation frame to scale or rotate the card. */
    void transformAnimation(View view, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition);

    /** Applied on every animation frame, after {@link #transformAnimation}, to set the card's translation. */
    void transformInterpolatedAnimation(View view, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition);
}
