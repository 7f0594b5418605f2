/*
 * Lists the rows of the language table through EmojiHelper's database and lets the user save which
 * rows are enabled. onCreate clears the three lists in SharedState and fills them in parallel from
 * a cursor over "select * from language". It then builds the static LanguageAdapter on those same
 * lists. The save row writes each entry's state back with updateLanguage. If no state is 1, it
 * turns on row id 1 and list index 0, then refreshes the adapter.
 */
package com.pelvotro.iOSaza.sndf;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;

import app.common.ads.AdManager;
import app.keyboard.adapters.LanguageAdapter;
import app.keyboard.ads.SharedState;
import app.keyboard.utils.EmojiHelper;

public class Languages extends AppCompatActivity {

    public EmojiHelper databaseHelper;
    public Button saveButton;
    /**
     * Static, so it refers to the adapter built by the most recently created instance; the save
     * handler calls notifyDataSetChanged on it.
     */
    public static LanguageAdapter languageAdapter;
    public ListView languageList;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        IronSource.destroyBanner(IronSource.createBanner(this, ISBannerSize.BANNER));
        AdController.onScreenClosed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_languages);
        FrameLayout adContainerView = findViewById(R.id.adViewAdaptiveBanner);
        AdManager.loadBanner(this, adContainerView);
        databaseHelper = new EmojiHelper(getApplicationContext());
        // These lists live in SharedState, outside this activity, so they are emptied first;
        // without this a second visit would append every row again.
        SharedState.languageNames.clear();
        SharedState.languageRowIds.clear();
        SharedState.languageStates.clear();
        SQLiteDatabase sqLiteDatabase = databaseHelper.getReadableDatabase();
        Cursor rawQuery = sqLiteDatabase.rawQuery("select * from language", null);
        saveButton = findViewById(R.id.ll_save);
        while (rawQuery.moveToNext()) {
            // Column 0 goes to languageRowIds and is passed to updateLanguage as the row id; column
            // 1 is the language text; column 2 is the enabled flag, where 1 means on.
            SharedState.languageRowIds.add(rawQuery.getInt(0));
            SharedState.languageNames.add(rawQuery.getString(1));
            SharedState.languageStates.add(rawQuery.getInt(2));
        }
        // The cursor is closed once every row is read, so the lists are complete before the
        // adapter is built below.
        rawQuery.close();
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Index i of languageRowIds, languageNames and languageStates refers to the same
                // row; the bound comes from languageNames, so all three lists must stay the same
                // length.
                for (int i = 0; i < SharedState.languageNames.size(); i++) {
                    // Writes whatever the state list holds at click time, including any changes
                    // made to it since onCreate.
                    databaseHelper.updateLanguage(SharedState.languageRowIds.get(i), SharedState.languageStates.get(i));
                }

                // keep at least one language enabled
                boolean isEng = false;
                // Example: states 0, 0, 0 leave isEng false, so row id 1 is set to 1 in the
                // database and index 0 becomes 1; with states 0, 1, 0 nothing more is written.
                for (int i = 0; i < SharedState.languageNames.size(); i++) {
                    if (SharedState.languageStates.get(i) == 1) {
                        isEng = true;
                    }
                }
                if (!isEng) {
                    databaseHelper.updateLanguage(1, 1);
                    SharedState.languageStates.set(0, 1);
                    languageAdapter.notifyDataSetChanged();
                }
                // The toast shows after every save, whether or not the fallback ran.
                Toast.makeText(getApplicationContext(), "Save language Successfully", Toast.LENGTH_SHORT).show();
            }
        });

        // The adapter gets the SharedState lists themselves, so the save loop and the fallback act
        // on the same data the adapter uses.
        languageAdapter = new LanguageAdapter(getApplicationContext(), SharedState.languageRowIds, SharedState.languageNames, SharedState.languageStates);
        languageList = findViewById(R.id.lv_languages);
        languageList.setAdapter(languageAdapter);

    }
}
