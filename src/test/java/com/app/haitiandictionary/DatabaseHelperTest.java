/*
 * Checks DatabaseHelper against the bundled data. It verifies where the copy lands and that an
 * existing copy is kept, and checks the case rules and the cap of prefix search. It also checks
 * that an inserted word is stored as a favourite with its translation.
 */
package com.app.haitiandictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.haitiandictionary.model.DictionaryEntry;
import com.app.haitiandictionary.util.AdIds;
import com.app.haitiandictionary.util.DatabaseHelper;

import org.junit.Test;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

/** The rules of the dictionary queries and of the copy of the bundled database. */
public class DatabaseHelperTest extends AppTest {

    @Test
    public void theDatabaseIsCopiedWhereTheHelperOpensItAndOnlyWhenMissing() {
        File file = app.getDatabasePath(AdIds.databaseName);
        assertEquals(file, db().getDatabaseFile());
        assertTrue(file.exists());
        // Marks one word as a favourite, so a fresh copy over the file would show up below as zero
        // favourites.
        db().updateFavorite(db().getWordById("water").getId(), "1");
        // Closes the helper so that the new helper below opens the file itself.
        db().close();
        // A second prepare with the file already present must keep it, so the favourite count
        // stays at one.
        new DatabaseHelper(app).prepareDatabase();
        assertEquals(1, db().getFavoriteWords().size());
    }

    @Test
    public void searchMatchesTheStartOfTheWordInAnyCaseUpToTwenty() {
        List<String> words = db().searchWords("HO").stream().map(DictionaryEntry::getWord).collect(Collectors.toList());
        // The order is the one the query returns, not alphabetical.
        assertEquals(List.of("House", "Horse", "Hot", "Hope", "Hospital", "Home"), words);
        // An empty prefix matches every word, so the size shows the cap of 20.
        assertEquals(20, db().searchWords("").size());
        // Lookup by id ignores case here: the upper-case key finds "Thank you".
        assertEquals("Thank you", db().getWordById("THANK YOU").getWord());
    }

    @Test
    public void aSavedTranslationIsAFavouriteWithItsTranslation() {
        // Inserted with isFav "1"; get(0) below assumes no other favourites are stored.
        db().insertWord(new DictionaryEntry("1700000000000", "good morning", "bon maten", "", "1", "good morning"));
        DictionaryEntry saved = db().getFavoriteWords().get(0);
        assertEquals("good morning", saved.getWord());
        assertEquals("bon maten", saved.getHindiWord());
        assertEquals("1", saved.getFavourite());
        // Prefix search also finds the inserted row, so saved words join the dictionary.
        assertEquals("good morning", db().searchWords("good m").get(0).getWord());
    }
}
