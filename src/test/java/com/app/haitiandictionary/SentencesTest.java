/*
 * Checks the sentences screen: ten random sentences on open and after the random button, a search
 * that lists sentences containing the typed text, suggestion chips that list sentences starting
 * with their text, and the back button. Each test opens a fresh screen in openSentences and reads
 * the English sentence text of the list items through shown().
 */
package com.app.haitiandictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.haitiandictionary.hai_act.Hai_SentensesActivity;
import com.translate.dictionary.englishtohaitiantranslator.R;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class SentencesTest extends AppTest {
    private Hai_SentensesActivity screen;

    @Before
    public void openSentences() {
        screen = start(Hai_SentensesActivity.class);
    }

    private List<String> shown() {
        return itemTexts(screen.findViewById(R.id.sentenceRv), R.id.english_sentence);
    }

    @Test
    public void opensOnTenRandomSentencesAndTheRandomButtonReloads() {
        List<String> first = shown();
        assertEquals(10, first.size());
        // Ten distinct values among ten items means no sentence repeats within a set.
        assertEquals(10, first.stream().distinct().count());
        click(screen, R.id.random_img);
        assertEquals("Load Random Sentence Successfully !", snackbar(screen));
        assertEquals(10, shown().size());
        // List equality is element by element, so the same ten sentences in another order also
        // count as a new set.
        assertNotEquals(first, shown());
    }

    @Test
    public void typingListsTheSentencesContainingTheTextAndClearRestoresARandomSet() {
        EditText search = screen.findViewById(R.id.searchSentenceEdt);
        search.setText("you");
        List<String> found = shown();
        assertEquals(10, found.size());
        // The check lower-cases each sentence, so "You" at the start of a sentence passes for
        // "you".
        found.forEach(sentence -> assertTrue(sentence, sentence.toLowerCase().contains("you")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clear_edt).getVisibility());

        click(screen, R.id.clear_edt);
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.clear_edt).getVisibility());
        // Clearing the box brings back a full set of ten, not an empty list.
        assertEquals(10, shown().size());
    }

    @Test
    public void aSuggestionChipListsTheSentencesStartingWithIt() {
        RecyclerView chips = screen.findViewById(R.id.horizontal_suggestion);
        // Chip texts are compared exactly, trailing spaces included.
        assertEquals(List.of("How ", "What ", "I", "WHO ", "Happy", "It", "Wh", "This"), itemTexts(chips, R.id.chip_txt));
        chips.getChildAt(3).performClick();
        // Chip 3, "WHO ", yields sentences beginning "Who ", so the expected match ignores case.
        assertEquals(List.of("Who are you?", "Who is that?"), shown());
        chips.getChildAt(0).performClick();
        assertEquals(List.of("How are you?", "How much does it cost?", "How old are you?"), shown());
    }

    @Test
    public void backLeavesTheScreen() {
        click(screen, R.id.back_image);
        assertTrue(screen.isFinishing());
    }
}
