// Stand-in for the infinite-cards library's default z-index to-back transformer (not served by any registry): sets a card's z from its stages.
package com.bakerj.infinitecards.b;

import com.bakerj.infinitecards.c_2;

/** Sets the card's z to the stage it has reached, so it ends at its new stage. */
public class f implements com.bakerj.infinitecards.d_2 {

    @Override
    public void a(c_2 card, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition) {
        card.b = fromPosition + (toPosition - fromPosition) * fraction;
    }

    @Override
    public void b(c_2 card, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition) {
    }
}
