/*
 * Gives the app read and write access to a prebuilt SQLite dictionary that is copied from the
 * app's assets rather than built in onCreate, which creates no tables. copyDatabaseIfMissing,
 * directly or through prepareDatabase, must run before the first query, since opening the helper
 * creates a file at the same path and the copy would then be skipped. Word methods read the
 * engWords table into DictionaryEntry objects, and sentence methods read sentenseList into
 * SentenceEntry objects. Each method builds SQL from the static table and column names, binds
 * caller text as ? arguments, copies cursor rows into an ArrayList and closes the cursor in a
 * finally block.
 */
package com.app.haitiandictionary.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.haitiandictionary.model.DictionaryEntry;
import com.app.haitiandictionary.model.SentenceEntry;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;

public final class DatabaseHelper extends SQLiteOpenHelper {
       /**
        * Shared instance of the nested Companion, which holds no members.
        */
       public static final Companion companion = new Companion();
       private static final  String legacyWordsTable="gerWords";
       /**
        * Passed to SQLiteOpenHelper as the schema version; raising it makes the next open call
        * onUpgrade, which deletes the database file.
        */
       private static int version =1;
       private static final String databaseName = AdIds.databaseName;
       private static final String sentenceTableName = "sentenseList";
       /**
        * englishTable, sentenceTable, searchColumn and favoriteColumn are pasted into the SQL text
        * rather than bound, so they must stay valid SQLite identifiers that match the asset
        * database's schema.
        */
       private static  String englishTable = "engWords";
       private static  String sentenceTable = "sentenseList";
       private static  String searchColumn = "engWord";
       private static  String favoriteColumn = "isFav";
       private final Context appContext;


       /**
        * Nothing is opened here; SQLiteOpenHelper opens or creates the file only on the first
        * getWritableDatabase call.
        */
       public DatabaseHelper(@NotNull Context context) {
        super(context, databaseName, null, version);

           this.appContext = context;
       }

    /**
     * Left empty because the tables come with the copied asset file; a database created here from
     * nothing has no tables, and every query below would throw on the missing table.
     */
    @Override
    public void onCreate(@NotNull SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(@NotNull SQLiteDatabase db, int oldVersion, int newVersion) {
        // Removes the database file through the Context by name, then runs the empty onCreate, so
        // no tables are recreated here; a later copyDatabaseIfMissing call finds the file gone and
        // copies the asset again.
        appContext.deleteDatabase(databaseName);
        this.onCreate(db);
    }

    /**
     * Existence is checked on the same path SQLiteOpenHelper opens (see getDatabaseFile), so an
     * existing file, even one left empty by an earlier open, is never overwritten. AssetCopier
     * receives the application context, AdIds.assetPath and the absolute database directory.
     */
    public final void copyDatabaseIfMissing() {

        if (!this.getDatabaseFile().exists()) {
            AssetCopier.copyAsset(appContext.getApplicationContext(), AdIds.assetPath, this.getDatabaseDirectory().getAbsolutePath());
        }
    }

    /**
     * Search the words starting with the query
     * @param query start of the word
     * @return array list of the items
     */
    public final ArrayList<DictionaryEntry> searchWords(@NotNull String query) {
           // Prefix search: the ? is bound to query + '%', so "ca" becomes "ca%" and matches "cat"
           // or "Car" (SQLite LIKE ignores ASCII case), at most 20 rows. An empty query becomes
           // "%" and returns the first 20 rows, and % or _ typed in the query act as wildcards.
           String sql = "SELECT * FROM " + englishTable + " WHERE " + searchColumn + " LIKE ? LIMIT 20";
           SQLiteDatabase db = this.getWritableDatabase();
           String[] args = new String[]{query + '%'};
           Cursor cursor = db.rawQuery(sql, args);
           ArrayList list = new ArrayList();

           String desc;
        try {
            if (cursor.moveToFirst()) {
                do {
                    // Columns are read by position, so the engWords column order is part of the
                    // contract; the constructor receives column 5 as its fifth argument and column
                    // 4 as its sixth.
                    String Title =  cursor.getString(0);
                    Log.e("db", "RSS GET " + Title);
                    String slug = cursor.getString(1);
                    String sln = cursor.getString(2);
                    desc =cursor.getString(3);
                    String fav =cursor.getString(4);
                    String image =cursor.getString(5);
                    Log.e("db", "SELECTED GET " + slug + " ==" + Title + " ::" + sln + " :: " + desc + " :: " + fav);
                    list.add(new DictionaryEntry(Title, slug,  sln, desc, image,fav));
                } while (cursor.moveToNext());
            }
        } finally {
            // Close errors are caught and printed so they cannot replace the method's normal
            // return or an exception thrown in the loop.
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
           return list;
       }


       public final void insertWord(@NotNull DictionaryEntry data) {
           // Binds id, word, explanations and favorite flag in that order, while engExplanations
           // is always stored as an empty string. String.valueOf turns a null getter result into
           // the text "null".
           String sql = "INSERT into " + englishTable + " (_id,engWord,explanations,engExplanations,isFav) VALUES( ?,?,?,'',?)";
           SQLiteDatabase db = this.getWritableDatabase();
           String[] args = new String[]{String.valueOf(data.getId()), String.valueOf(data.getWord()), String.valueOf(data.getExplanations()), String.valueOf(data.getIsFav())};
           // rawQuery only prepares a lazy cursor; the INSERT runs when moveToFirst steps it, so
           // that call is what writes the row. An INSERT yields no result rows, so the loop body
           // is skipped.
           Cursor cursor = db.rawQuery(sql, args);

           try {
            if (cursor.moveToFirst()) {
                do {
                    String slug = cursor != null ? cursor.getString(1) : null;
                    String sln = cursor != null ? cursor.getString(2) : null;
                    String desc = cursor != null ? cursor.getString(3) : null;
                    Log.e("db", "SELECTED GET " + slug + " :: " + sln + " ::" + desc);
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

           // Closes the connection; the next getWritableDatabase call from any method reopens it.
           db.close();

       }


    public final void updateFavorite(@NotNull String wordId, @NotNull String flag) {
        // Sets the favorite column of the row whose _id equals wordId; getFavoriteWords later
        // lists rows whose flag equals 1, so the flag value decides whether the word appears
        // there. As in insertWord, the update runs when moveToFirst steps the cursor.
        String sql = "UPDATE " + englishTable + " SET " + favoriteColumn + " = ? WHERE  _id = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        String[] args = new String[]{flag, wordId};
        Cursor cursor = db.rawQuery(sql, args);

        try {
            if (cursor.moveToFirst()) {
                do {
                    String slug = cursor != null ? cursor.getString(1) : null;
                    String sln = cursor != null ? cursor.getString(2)  : null;
                    String desc = cursor != null? cursor.getString(3) : null;
                    Log.e("db", "SELECTED GET " + slug + " :: " + sln + " ::" + desc);
                } while (cursor.moveToNext());
            }
        }
        finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

       }

    @NotNull
    public final DictionaryEntry getWordById(@NotNull String strId) {
        // Matches searchColumn, the word text, not _id: LIKE without wildcards acts as an ASCII
        // case-insensitive equality, so "Apple" finds "apple". Any % or _ in strId still act as
        // wildcards, and LIMIT 1 keeps only the first hit.
        String sql = "SELECT * FROM " + englishTable + " WHERE " + searchColumn + " LIKE ? LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        String[] args = new String[]{strId};
        Cursor cursor = db.rawQuery(sql, args);
        ArrayList list = new ArrayList();


           String desc;
        try {
            if (cursor.moveToFirst()) {
                do {
                    String Title =  cursor != null ? cursor.getString(0) : null;
                    String slug = cursor != null ? cursor.getString(1)  : null;
                    String sln = cursor != null ? cursor.getString(2)   : null;
                    desc =cursor != null ? cursor.getString(3)  : null;
                    String fav =cursor != null ? cursor.getString(4) : null;
                    String image =cursor != null ? cursor.getString(5) : null;
                    Log.e("db", "SELECTED GET " + slug + " ==" + Title + " ::" + sln + " :: " + desc + " :: " + fav);
                    list.add(new DictionaryEntry(Title, slug,  sln, desc, image,fav));                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no match, list.get(0) throws IndexOutOfBoundsException, which is caught and
        // replaced by a random word, so the method returns an entry whenever the table has at
        // least one row.
        try {
            return (DictionaryEntry)list.get(0);
        } catch (Exception e) {
               // no match: fall back to a random word
               e.printStackTrace();
               return (this).getRandomWord();
        }
       }


    @NotNull
    public final ArrayList<DictionaryEntry>  getFavoriteWords() {
        // No bound arguments; returns every row flagged 1, with no limit and in no guaranteed
        // order.
        String sql = "SELECT * FROM " + this.englishTable + " WHERE " + this.favoriteColumn + " = 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, (String[])null);
        ArrayList list = new ArrayList();
           String desc;
        try {
            if (cursor.moveToFirst()) {
                do {
                    String Title = cursor != null ? cursor.getString(0) : null;
                    String slug1 = cursor != null ? cursor.getString(1) : null;
                    String sln = cursor != null ? cursor.getString(2) : null;
                    desc =cursor != null ? cursor.getString(3) : null;
                    String fav =cursor != null ? cursor.getString(4) : null;
                    String image =cursor != null ? cursor.getString(5): null;
                    Log.e("db", "SELECTED GET " + slug1 + " ==" + Title + " ::" + sln + " :: " + desc + " :: " + fav);
                    list.add(new DictionaryEntry(Title, slug1,  sln, desc, image,fav));
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                   e.printStackTrace();
            }
        }

        return list;
    }

    @NotNull
    public final ArrayList<SentenceEntry> getRandomSentences() {
        SQLiteDatabase db = this.getWritableDatabase();
        // RANDOM() gives each row a fresh random sort key, so each call returns up to 10 different
        // sentences, or fewer when the table holds fewer.
        String sql = "SELECT * FROM " + this.sentenceTable + " ORDER BY RANDOM() LIMIT 10";
        Log.e("query", "=>" + sql);
        Cursor cursor = db.rawQuery(sql, (String[])null);
        ArrayList list = new ArrayList();

        try {
            if (cursor.moveToFirst()) {
                do {
                    String slug2 = cursor != null ? cursor.getString(1) : null;
                    String desc = cursor != null ? cursor.getString(2) : null;
                    String symbolId = cursor != null ? cursor.getString(3) : null;
                    Log.e("db", "SELECTEDSQL " + slug2 + " :: " + desc);
                    // Sentence columns 0 to 3 are passed to SentenceEntry in column order.
                    list.add(new SentenceEntry(cursor != null ? cursor.getString(0) : null, slug2, desc,   symbolId));
                } while (cursor.moveToNext());
            }

           // Returning inside try means the list is complete before the finally block closes the
           // cursor, and the cursor is still closed if reading throws.
           return list;
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                   e.printStackTrace();
            }
        }

       }

    @NotNull
    public final ArrayList<SentenceEntry> searchSentences(@NotNull String searchStr) {
           SQLiteDatabase db = this.getWritableDatabase();
           // Substring search on the english column: "good" becomes "%good%", matching "Good
           // morning" and "very good", up to 10 rows.
           String sql = "SELECT * FROM " + this.sentenceTable + " WHERE english LIKE ? LIMIT 10";
           String[] args = new String[]{"%" + searchStr + '%'};
           Cursor cursor = db.rawQuery(sql, args);
        // getCount runs the query and counts its rows for the log, so a read error is thrown here,
        // before the try block.
        Log.e("query", sql + "=>" + cursor.getCount());
           ArrayList list = new ArrayList();

        try {
            if (cursor.moveToFirst()) {
                do {
                    String slug2 = cursor != null ? cursor.getString(1) : null;
                    String desc = cursor != null ? cursor.getString(2) : null;
                    Log.e("db", "SELECTEDSQL " + slug2 + " :: " + desc);
                    // Column 3 is not read here; every result gets the fixed fourth value
                    // "comman", unlike the other two sentence methods, which pass the row's own
                    // value.
                    list.add(new SentenceEntry(cursor != null ? cursor.getString(0) : null, slug2, desc,  "comman"));
                } while (cursor.moveToNext());
            }

           return list;
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

       }

    @NotNull
    public final ArrayList<SentenceEntry> searchSentencesStartingWith(@NotNull String searchStr) {
           SQLiteDatabase db = this.getWritableDatabase();
           // Prefix variant of searchSentences: "good" becomes "good%", so "Good morning" matches
           // but "very good" does not; up to 40 rows, with column 3 read from the row.
           String sql = "SELECT * FROM " + this.sentenceTable + " WHERE english LIKE ? LIMIT 40";
           String[] args = new String[]{searchStr + '%'};
           Cursor cursor = db.rawQuery(sql, args);
           Log.e("query", sql + "=>" + cursor.getCount());
           ArrayList list = new ArrayList();

        try {
            if (cursor.moveToFirst()) {
                do {
                    String slug2 = cursor != null ? cursor.getString(1) : null;
                    String desc = cursor != null ? cursor.getString(2) : null;
                    String symbolId = cursor != null ? cursor.getString(3) : null;
                    Log.e("db", "SELECTEDSQL " + slug2 + " :: " + desc);
                    list.add(new SentenceEntry(cursor != null ? cursor.getString(0) : null, slug2, desc, symbolId));
                } while (cursor.moveToNext());
            }

           return list;
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
       }

    @NotNull
    public final DictionaryEntry getRandomWord() {
        String sql = "SELECT * FROM " + this.englishTable + " ORDER BY RANDOM() LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        String[] args = new String[0];
        Cursor cursor = db.rawQuery(sql, args);
           ArrayList list = new ArrayList();

        try {
            if (cursor.moveToFirst()) {
                do {
                    String Title =  cursor != null ? cursor.getString(0) : null;
                    String slug1 = cursor != null ? cursor.getString(1) : null;
                    String sln = cursor != null ? cursor.getString(2) : null;
                    String desc =cursor != null ? cursor.getString(3) : null;
                    String fav =cursor != null ? cursor.getString(4) : null;
                    String image =cursor != null ? cursor.getString(5): null;
                    Log.e("db", "SELECTED GET " + slug1 + " ==" + Title + " ::" + sln + " :: " + desc + " :: " + fav);
                    list.add(new DictionaryEntry(Title, slug1,  sln, desc, image,fav));
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty engWords table leaves the list empty, and get(0) throws
        // IndexOutOfBoundsException to the caller; this includes getWordById, whose fallback call
        // sits inside its catch block.
        return (DictionaryEntry)list.get(0);
       }

    @NotNull
    public final ArrayList<DictionaryEntry>  getRandomWords() {
        String sql = "SELECT * FROM " + this.englishTable + " ORDER BY RANDOM() LIMIT 10";
        SQLiteDatabase db = this.getWritableDatabase();
        String[] args = new String[0];
        Cursor cursor = db.rawQuery(sql, args);
           ArrayList list = new ArrayList();
        try {
            // The getCount > 0 check handles an empty table, so zero rows give an empty list
            // instead of an exception; otherwise up to 10 random rows are returned.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst() && cursor.moveToFirst()) {
                do {
                    String Title =  cursor != null ? cursor.getString(0) : null;
                    String slug1 = cursor != null ? cursor.getString(1) : null;
                    String sln = cursor != null ? cursor.getString(2) : null;
                    String desc =cursor != null ? cursor.getString(3) : null;
                    String fav =cursor != null ? cursor.getString(4) : null;
                    String image =cursor != null ? cursor.getString(5) : null;
                    Log.e("db", "SELECTED GET " + slug1 + " ==" + Title + " ::" + sln + " :: " + desc + " :: " + fav);
                    list.add(new DictionaryEntry(Title, slug1,  sln, desc, image,fav));
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
           return list;
       }

    @NotNull
    public final File getDatabaseFile() {

           StringBuilder builder = new StringBuilder();
        String directoryPath = this.getDatabaseDirectory().toString();
        // Builds the same path that getDatabasePath(databaseName) names, the directory plus "/"
        // plus the name, which is the file copyDatabaseIfMissing checks.
        String fileName = builder.append(directoryPath).append("/").append(databaseName).toString();
           return new File(fileName);
       }

    @NotNull
    public final File getDatabaseDirectory() {
           // Asked from the Context, so it is the directory that SQLiteOpenHelper opens.
           return this.appContext.getDatabasePath(databaseName).getParentFile();
       }

    /**
     * Start-up entry point: copies the asset database when its file is absent, so call it before
     * any query method.
     */
    public final void prepareDatabase() {
           this.copyDatabaseIfMissing();
           File dbFile = this.getDatabaseFile();
        if (!dbFile.exists()){}

       }






    public static final class Companion {
        private Companion() {
        }


    }
}
