/*
 * Drives the learn-words card screen under Robolectric, opened with a "selection" extra of "true"
 * or "false", and reads the card stack back from its child views. The helpers find the stack, read
 * the word on its last child, which is the card drawn in front, and count the cards whose
 * definition view is visible. The second test walks like and dislike through the adapter's items,
 * wrapping from item 0 back to the last item, and then checks that reload installs a new adapter.
 */
package com.app.haitiandictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.haitiandictionary.adapter.CardAdapter;
import com.app.haitiandictionary.hai_act.Hai_LearnWordsActivity;
import com.bakerj.infinitecards.InfiniteCardView;
import com.translate.dictionary.englishtohaitiantranslator.R;

import org.junit.Test;

import java.time.Duration;

public class LearnWordsTest extends AppTest {

    private Hai_LearnWordsActivity open(String selection) {
        return start(Hai_LearnWordsActivity.class,
                new Intent(app, Hai_LearnWordsActivity.class).putExtra("selection", selection));
    }

    private static InfiniteCardView cards(Hai_LearnWordsActivity screen) {
        return screen.findViewById(R.id.infinitecard);
    }

    /** The word on the card in front, once the card animation is over. */
    private static String frontWord(Hai_LearnWordsActivity screen) {
        // Advancing the main looper's clock by two seconds lets a pending card flip run to its
        // end; read earlier, the child order would still be the one from before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        InfiniteCardView cards = cards(screen);
        // The front card is the last child, hence index getChildCount() - 1.
        return ((TextView) cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.card_word)).getText().toString();
    }

    private static long definitionsShown(Hai_LearnWordsActivity screen) {
        InfiniteCardView cards = cards(screen);
        int shown = 0;
        for (int i = 0; i < cards.getChildCount(); i++) {
            // Adds one for each card whose definition view is VISIBLE; hidden or gone definitions
            // add nothing.
            shown += cards.getChildAt(i).findViewById(R.id.card_definition).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void englishCardsShowElevenWordsWithDefinitionsAndHaitianCardsWithout() {
        Hai_LearnWordsActivity english = open("true");
        // "true" gives an eleven-card set that shows definitions; "false" gives cards with every
        // definition hidden.
        assertEquals(11, cards(english).getChildCount());
        assertTrue(definitionsShown(english) > 0);
        assertEquals(0, definitionsShown(open("false")));
    }

    @Test
    public void likeBringsTheNextCardDislikeThePreviousAndReloadANewSet() {
        Hai_LearnWordsActivity screen = open("true");
        CardAdapter adapter = screen.cardAdapter;
        assertEquals(adapter.getItem(0).getWord(), frontWord(screen));
        // Dislike on item 0 wraps to the last item: with eleven items, item 10 comes to the front.
        click(screen, R.id.dislike_btn);
        assertEquals(adapter.getItem(adapter.getCount() - 1).getWord(), frontWord(screen));
        click(screen, R.id.like_btn);
        assertEquals(adapter.getItem(0).getWord(), frontWord(screen));
        click(screen, R.id.like_btn);
        assertEquals(adapter.getItem(1).getWord(), frontWord(screen));
        click(screen, R.id.like_btn);
        assertEquals(adapter.getItem(2).getWord(), frontWord(screen));
        click(screen, R.id.dislike_btn);
        assertEquals(adapter.getItem(1).getWord(), frontWord(screen));

        click(screen, R.id.reload_btn);
        // assertNotSame compares references, so reload must build a new adapter object rather than
        // refill the old one.
        assertNotSame(adapter, screen.cardAdapter);
        assertEquals(screen.cardAdapter.getItem(0).getWord(), frontWord(screen));
        assertEquals(11, cards(screen).getChildCount());

        click(screen, R.id.back_image);
        assertTrue(screen.isFinishing());
    }
}
