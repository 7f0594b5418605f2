/*
 * Replaces the settings panel with the selected-language panel and refills it from the database.
 * The three SharedState lists are cleared first, so repeated clicks do not pile up duplicates.
 * Only selectedLanguages is then reloaded, from rows whose lang_selected is 1. A new
 * LanguageAdapter2 over that list is stored in SimpleIME's static languageAdapter and set on the
 * list view.
 */
package app.keyboard.theme;

import android.database.Cursor;
import android.view.View;

import app.keyboard.adapters.LanguageAdapter2;
import app.keyboard.ads.SharedState;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class LanguageClickListener implements View.OnClickListener {

    public final SimpleIME ime;
    public LanguageClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.selectedLanguageLayout.setVisibility(View.VISIBLE);
        SharedState.selectedLanguages.clear();
        SharedState.languageCodes.clear();
        SharedState.languageLayouts.clear();
        // Reload the languages the user has enabled
        Cursor cursor = ime.emojiHelper.getReadableDatabase()
                .rawQuery("select lang_name from language where lang_selected=1", null);
        while (cursor.moveToNext()) {
            SharedState.selectedLanguages.add(cursor.getString(0));
        }
        cursor.close();
        LanguageAdapter2 adapter = SimpleIME.languageAdapter = new LanguageAdapter2(ime.getApplicationContext(), SharedState.selectedLanguages);
        ime.selectedLanguageList.setAdapter(adapter);
    }
}
