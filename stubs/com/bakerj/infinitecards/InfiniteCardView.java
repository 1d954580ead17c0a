// Stand-in for the infinite-cards library's card stack view (not served by any registry): stacks adapter views and animates one to the front.
package com.bakerj.infinitecards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import com.bakerj.infinitecards.transformer.DefaultTransformerToBack;
import com.bakerj.infinitecards.transformer.DefaultTransformerToFront;
import com.bakerj.infinitecards.transformer.DefaultZIndexTransformerCommon;
import java.util.ArrayList;
import java.util.List;

/** A stack of adapter views filling the view. Stage 0 is the front card and the last child. */
public class InfiniteCardView extends FrameLayout {

    private static final long DURATION_MS = 400;

    /** The cards in stage order, the front card first. */
    private final List<CardItem> cards = new ArrayList<>();
    private AnimationTransformer transformerToFront = new DefaultTransformerToFront();
    private AnimationTransformer transformerToBack = new DefaultTransformerToBack();
    private ZIndexTransformer zIndexTransformerToBack = new DefaultZIndexTransformerCommon();
    private Interpolator interpolator = new LinearInterpolator();
    /** Stored only: 0 for the linear style, 1 for the other style. */
    private int animType;
    private ValueAnimator animator;

    public InfiniteCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces all cards with one view per adapter item, position 0 in front; a data change rebinds them. */
    public void setAdapter(BaseAdapter adapter) {
        if (animator != null) {
            animator.end();
        }
        removeAllViews();
        cards.clear();
        for (int position = 0; position < adapter.getCount(); position++) {
            cards.add(new CardItem(adapter.getView(position, null, this), position));
        }
        for (int stage = cards.size() - 1; stage >= 0; stage--) {
            addView(cards.get(stage).view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        placeCards();
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                for (CardItem card : cards) {
                    adapter.getView(card.position, card.view, InfiniteCardView.this);
                }
            }
        });
    }

    public void setAnimType(int animType) {
        this.animType = animType;
    }

    public void setAnimInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setTransformerToFront(AnimationTransformer transformer) {
        transformerToFront = transformer;
    }

    public void setTransformerToBack(AnimationTransformer transformer) {
        transformerToBack = transformer;
    }

    public void setZIndexTransformerToBack(ZIndexTransformer transformer) {
        zIndexTransformerToBack = transformer;
    }

    /** Brings the card for the adapter position to the front. Out-of-range positions do nothing. */
    public void bringCardToFront(int position) {
        if (position < 0 || position >= cards.size()) {
            return;
        }
        if (animator != null) {
            animator.end();
        }
        CardItem chosen = cards.stream().filter(card -> card.position == position).findFirst().get();
        int chosenStage = cards.indexOf(chosen);
        if (chosenStage == 0) {
            return;
        }
        ValueAnimator running = ValueAnimator.ofFloat(0f, 1f);
        running.setDuration(DURATION_MS);
        running.setInterpolator(interpolator);
        running.addUpdateListener(animation -> moveCards(chosenStage, animation.getAnimatedFraction()));
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                reorder(chosen);
            }
        });
        animator = running;
        running.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (animator == null) {
            placeCards();
        }
    }

    /** Moves the chosen card from its stage to the front and the cards in front of it back one stage. */
    private void moveCards(int chosenStage, float fraction) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        View chosenView = cards.get(chosenStage).view;
        transformerToFront.transformAnimation(chosenView, fraction, width, height, chosenStage, 0);
        transformerToFront.transformInterpolatedAnimation(chosenView, fraction, width, height, chosenStage, 0);
        for (int stage = 0; stage < chosenStage; stage++) {
            CardItem card = cards.get(stage);
            transformerToBack.transformAnimation(card.view, fraction, width, height, stage, stage + 1);
            transformerToBack.transformInterpolatedAnimation(card.view, fraction, width, height, stage, stage + 1);
            zIndexTransformerToBack.transformAnimation(card, fraction, width, height, stage, stage + 1);
            zIndexTransformerToBack.transformInterpolatedAnimation(card, fraction, width, height, stage, stage + 1);
        }
    }

    /** Puts the chosen card in front and the others behind it by z, then redraws children in that order. */
    private void reorder(CardItem chosen) {
        cards.remove(chosen);
        cards.sort((first, second) -> Float.compare(first.zIndex, second.zIndex));
        cards.add(0, chosen);
        for (int stage = cards.size() - 1; stage >= 0; stage--) {
            bringChildToFront(cards.get(stage).view);
            cards.get(stage).zIndex = stage;
        }
    }

    /** Shows every card at rest at its stage. */
    private void placeCards() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int stage = 0; stage < cards.size(); stage++) {
            View view = cards.get(stage).view;
            AnimationTransformer transformer = stage == 0 ? transformerToFront : transformerToBack;
            cards.get(stage).zIndex = stage;
            transformer.transformAnimation(view, 1f, width, height, stage, stage);
            transformer.transformInterpolatedAnimation(view, 1f, width, height, stage, stage);
        }
    }
}
