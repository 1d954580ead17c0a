// Stand-in for the infinite-cards library's card item (not served by any registry): one card view with its adapter position and z value.
package com.bakerj.infinitecards;

import android.view.View;

/** One card in an {@link InfiniteCardView}. */
public class CardItem {

    public final View view;
    public final int position;
    /** The card's z value: a smaller z is nearer the front. Set by z-index transformers. */
    public float zIndex;

    public CardItem(View view, int position) {
        this.view = view;
        this.position = position;
    }
}
