// Stand-in for the infinite-cards library's z-index transformer (not served by any registry): sets a card's z during a flip.
package com.bakerj.infinitecards;

/** Sets the z value ({@link CardItem#zIndex}) of a card moving from stage {@code fromPosition} to stage {@code toPosition}. */
public interface ZIndexTransformer {

    void transformAnimation(CardItem card, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition);

    void transformInterpolatedAnimation(CardItem card, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition);
}
