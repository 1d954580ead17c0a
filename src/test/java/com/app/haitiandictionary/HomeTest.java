package com.app.haitiandictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.haitiandictionary.hai_act.HaiFavoriteActivity;
import com.app.haitiandictionary.hai_act.Hai_DetailActivity;
import com.app.haitiandictionary.hai_act.Hai_HomeActivity;
import com.app.haitiandictionary.hai_act.Hai_LearnWordsActivity;
import com.app.haitiandictionary.hai_act.Hai_SentensesActivity;
import com.app.haitiandictionary.hai_act.Hai_TransActivity;
import com.app.haitiandictionary.model.DictionaryEntry;
import com.translate.dictionary.englishtohaitiantranslator.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class HomeTest extends AppTest {
    private Hai_HomeActivity home;

    @Before
    public void openHome() {
        home = start(Hai_HomeActivity.class);
    }

    private String openedClass() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void wordOfTheDayShowsSpeaksFavouritesRefreshesAndOpensItsDetail() {
        String word = text(home, R.id.english_word);
        DictionaryEntry entry = db().getWordById(word.toLowerCase());
        assertEquals(word, entry.getWord());
        assertEquals(entry.getHindiWord().replace("[s]", "\n").replace("[/]", "\n"), text(home, R.id.eng_hindi_txt));

        click(home, R.id.eng_hindi_txt);
        assertEquals(entry.getHindiWord().substring(3, entry.getHindiWord().indexOf("[/]")), lastSpoken());

        click(home, R.id.fav_eng_hindi_fav_more_txt);
        assertEquals("1", db().getWordById(word.toLowerCase()).getIsFav());

        click(home, R.id.english_random_rl);
        Intent detail = nextStarted();
        assertEquals(Hai_DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(word, detail.getStringExtra("selectedword"));

        for (int i = 0; i < 50 && text(home, R.id.english_word).equals(word); i++) {
            click(home, R.id.refresh_english_word);
        }
        assertNotEquals(word, text(home, R.id.english_word));
    }

    @Test
    public void randomHaitianWordShowsSpeaksRefreshesAndOpensTheDetail() {
        String haitian = text(home, R.id.hindi_word);
        assertEquals(haitian, db().getWordById(text(home, R.id.hindi_eng_txt).toLowerCase()).getHindiWord());

        click(home, R.id.hindi_eng_txt);
        assertEquals(haitian.split("\u0002")[0], lastSpoken());

        click(home, R.id.hindi_random_word);
        assertEquals(haitian.split("\u0002")[0], nextStarted().getStringExtra("selectedword"));

        for (int i = 0; i < 50 && text(home, R.id.hindi_word).equals(haitian); i++) {
            click(home, R.id.refresh_hindi_word);
        }
        assertNotEquals(haitian, text(home, R.id.hindi_word));
    }

    @Test
    public void quoteOfTheDayCanBeCopiedAndShared() throws Exception {
        idleUntil(() -> text(home, R.id.qoutes_txt).length() > 0);
        String quote = text(home, R.id.qoutes_txt);
        assertTrue(quote, quote.matches("(?s)\u201C.+\u201D \n-.+"));

        click(home, R.id.copy_qoute);
        assertEquals(quote, clipboard());
        click(home, R.id.share_img);
        assertEquals(quote, nextShared());
    }

    @Test
    public void searchListsTheWordsStartingWithTheTextAndOpensOne() {
        RecyclerView list = home.findViewById(R.id.recyclerview);
        EditText search = home.findViewById(R.id.searchEdt);
        search.setText("ho");
        idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        List<String> words = itemTexts(list, R.id.word_txt);
        assertEquals(List.of("House", "Horse", "Hot", "Hope", "Hospital", "Home"), words);

        list.getChildAt(2).performClick();
        assertEquals("Hot", nextStarted().getStringExtra("selectedword"));

        search.setText("");
        idle();
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void tilesStartTheirScreens() {
        click(home, R.id.sqare_english);
        Intent learn = nextStarted();
        assertEquals(Hai_LearnWordsActivity.class.getName(), learn.getComponent().getClassName());
        assertEquals("true", learn.getStringExtra("selection"));
        click(home, R.id.sqare_hindi);
        assertEquals("false", nextStarted().getStringExtra("selection"));
        click(home, R.id.online_square);
        assertEquals(Hai_TransActivity.class.getName(), openedClass());
        click(home, R.id.sentense_square);
        assertEquals(Hai_SentensesActivity.class.getName(), openedClass());
        click(home, R.id.fav_square);
        assertEquals(HaiFavoriteActivity.class.getName(), openedClass());
        click(home, R.id.rate_square);
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
        click(home, R.id.more_square);
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        click(home, R.id.share_square);
        assertTrue(nextShared().endsWith("\nhttps://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsDismissRateAndExit() {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_feedback).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        dialog.findViewById(R.id.dialog_yes).performClick();
        assertTrue(home.isFinishing());
    }
}
