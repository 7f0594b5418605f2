/*
 * Creates and updates the app's SQLite file. onCreate builds the category and language tables and
 * seeds one language row for each LANGUAGES entry, and updateLanguage later changes a row's
 * lang_selected.
 */
package app.keyboard.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: saved messages (table category) and keyboard languages (table language,
 * lang_selected 1 = enabled).
 */
public class EmojiHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "photo_keyboard.db";

    /**
     * One row for each language LanguageAdapter2 maps to a layout; row id 1 is English, enabled.
     */
    public static final String[] LANGUAGES = {"English", "English(AZERTY)", "English(QWERTZ)", "Arabic", "Hindi",
            "Gujarati", "Urdu", "Bulgarian", "Catalan", "Croatian", "Czech", "Danish", "Dutch", "French", "Finnish",
            "Georgian", "German", "Greek", "Hebrew", "Hungarian", "Indonesian", "Italian", "Japanese", "Korean",
            "Lithuanian", "Malay", "Norwegian", "Parsian", "Polish", "Portuguese", "Romenian", "Russian", "Serbian",
            "Spanish", "Slovak", "Swedish", "Tagalog", "Thai", "Turkish", "Ukrainian", "Vietnam"};

    public EmojiHelper(Context context) {
        // Version 1. SQLiteOpenHelper runs onCreate only when the database file does not exist
        // yet, on the first getWritableDatabase or getReadableDatabase call.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table category (cat_id integer primary key autoincrement, cat_name text)");
        db.execSQL("create table language (id integer primary key, lang_name text, lang_selected integer)");
        for (int i = 0; i < LANGUAGES.length; i++) {
            ContentValues values = new ContentValues();
            // Ids are array positions plus one: LANGUAGES[3], Arabic, gets id 4.
            values.put("id", i + 1);
            values.put("lang_name", LANGUAGES[i]);
            values.put("lang_selected", i == 0 ? 1 : 0);
            db.insert("language", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void updateLanguage(int id, int selected) {
        ContentValues values = new ContentValues();
        values.put("lang_selected", selected);
        // Matches the row by id, so an id with no row changes nothing. selected is stored as
        // given; callers pass 1 to enable a language and 0 to disable it.
        getWritableDatabase().update("language", values, "id=?", new String[]{String.valueOf(id)});
    }
}
