// Stand-in for the infinite-cards library's default z-index to-back transformer (not served by any registry): sets a card's z from its stages.
package com.bakerj.infinitecards.transformer;

import com.bakerj.infinitecards.CardItem;
import com.bakerj.infinitecards.ZIndexTransformer;

/** Sets the card's z to the stage it has reached, so it ends at its new stage. */
public class DefaultZIndexTransformerCommon implements ZIndexTransformer {

    @Override
    public void transformAnimation(CardItem card, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition) {
        card.zIndex = fromPosition + (toPosition - fromPosition) * fraction;
    }

    @Override
    public void transformInterpolatedAnimation(CardItem card, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition) {
    }
}
