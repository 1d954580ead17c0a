/*
 * Checks the word detail screen, opened with a "selectedword" extra, and the favourites list,
 * reading values both from the views and from the database through db(). The tests cover speech,
 * share, turning the favourite on and off, a word already marked, an empty explanation, an empty
 * or untranslated word, an unknown word, and the favourites list order.
 */
package com.app.haitiandictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.haitiandictionary.hai_act.HaiFavoriteActivity;
import com.app.haitiandictionary.hai_act.Hai_DetailActivity;
import com.translate.dictionary.englishtohaitiantranslator.R;

import org.junit.Test;

import java.util.List;

/** The word detail and the favourites list. */
public class WordDetailTest extends AppTest {

    private Hai_DetailActivity open(String word) {
        return start(Hai_DetailActivity.class, new Intent(app, Hai_DetailActivity.class).putExtra("selectedword", word));
    }

    @Test
    public void showsTheWordSpeaksSharesAndTurnsTheFavouriteOnAndOff() {
        Hai_DetailActivity detail = open("House");
        assertEquals("House", text(detail, R.id.eng_title));
        // The Haitian title shows its bracket markup as stored, and that same text is spoken and
        // shared below.
        assertEquals("[s]kay[/]", text(detail, R.id.hindi_title));
        assertEquals("A building where people live.", text(detail, R.id.explain_txt));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.card_relative).getVisibility());

        click(detail, R.id.word_img);
        assertEquals("House", lastSpoken());
        click(detail, R.id.explain_img);
        assertEquals("[s]kay[/]", lastSpoken());
        click(detail, R.id.explain_img_speak);
        assertEquals("A building where people live.", lastSpoken());

        click(detail, R.id.share_detailed_words);
        assertEquals("House :: [s]kay[/] \n", nextShared());

        click(detail, R.id.fav_image_0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fav_image_1).getVisibility());
        // Rows are looked up by the lower-case key "house", and the favourite flag is stored as
        // the string "1" or "0".
        assertEquals("1", db().getWordById("house").getIsFav());
        assertEquals("Favourited Successfully", snackbar(detail));
        click(detail, R.id.fav_image_1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fav_image_0).getVisibility());
        assertEquals("0", db().getWordById("house").getIsFav());

        click(detail, R.id.back_image);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aFavouriteWordOpensMarkedAndAnEmptyExplanationHidesItsCard() {
        // Marking Moon before opening makes the screen start with the filled icon and the "Is
        // Favourite Word" snackbar.
        db().updateFavorite(db().getWordById("moon").getId(), "1");
        Hai_DetailActivity detail = open("Moon");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fav_image_1).getVisibility());
        assertEquals("Is Favourite Word", snackbar(detail));
        // Moon's explanation is empty, so its card is GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.card_relative).getVisibility());
    }

    @Test
    public void withoutAWordTheFavouriteStaysOffAndWithoutATranslationNothingIsSpoken() {
        Hai_DetailActivity detail = open("");
        // With an empty word, clicking the favourite leaves the empty icon showing.
        click(detail, R.id.fav_image_0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fav_image_0).getVisibility());

        // The row gets only engWord and engWords, so it has no translation for the speak button to
        // read.
        db().getWritableDatabase().execSQL("INSERT INTO engWords (engWord, engWords) VALUES (?, ?)", new Object[]{"Quiet", "quiet"});
        detail = open("Quiet");
        click(detail, R.id.explain_img);
        assertEquals("Speak Words not Available", snackbar(detail));
    }

    @Test
    public void anUnknownWordFallsBackToAWordOfTheDictionary() {
        Hai_DetailActivity detail = open("zzzz");
        assertFalse(text(detail, R.id.eng_title).isEmpty());
        // The shown title, lower-cased, must be a key in the dictionary whose word equals the
        // title.
        assertEquals(text(detail, R.id.eng_title), db().getWordById(text(detail, R.id.eng_title).toLowerCase()).getWord());
    }

    @Test
    public void favouritesListTheMarkedWords() {
        db().updateFavorite(db().getWordById("water").getId(), "1");
        db().updateFavorite(db().getWordById("book").getId(), "1");
        HaiFavoriteActivity favourites = start(HaiFavoriteActivity.class);
        RecyclerView list = favourites.findViewById(R.id.favoriteRv);
        // The expected order is Water, then Book, the same order in which they were marked.
        assertEquals(List.of("Water", "Book"), itemTexts(list, R.id.word_txt));
        assertEquals(List.of("dlo", "liv"), itemTexts(list, R.id.translation_txt));
    }
}
