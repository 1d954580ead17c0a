// Stand-in for the infinite-cards library's z-index transformer (not served by any registry): sets a card's z during a flip.
package com.bakerj.infinitecards;

/** Sets the z value ({@link c_2#b}) of a card moving from stage {@code fromPosition} to stage {@code toPosition}. */
public interface d_2 {

    void a(c_2 card, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition);

    void b(c_2 card, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition);
}
