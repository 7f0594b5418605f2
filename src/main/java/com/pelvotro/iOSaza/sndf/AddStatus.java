/*
 * Stores short text entries as rows in the category table and lists them. onCreate clears the
 * shared SharedState lists and opens the database helper. It records itself in the static current
 * field, then calls loadStatuses, which refills those lists from the table and attaches a new
 * CategoryAdapter. Each successful add inserts a row and calls loadStatuses again, so after an add
 * the list mirrors the table.
 */
package com.pelvotro.iOSaza.sndf;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.adapters.CategoryAdapter;
import app.keyboard.ads.SharedState;
import app.keyboard.utils.EmojiHelper;

public class AddStatus extends AppCompatActivity {
    /**
     * Replaced with a new instance on every loadStatuses call. Nothing notifies an existing
     * adapter of changes.
     */
    public static CategoryAdapter adapter;
    @SuppressLint("StaticFieldLeak")
    public static AddStatus current;
    public static EmojiHelper dbHelper;
    public static ListView statusList;
    public EditText statusInput;
    public Button addButton;
    public ImageView backButton;

    /**
     * Rebuilds both shared lists from the category table, highest cat_id first, then attaches a
     * new adapter. dbHelper, current and statusList must be set before it runs. The lists stay
     * index-aligned: messageIds[i] (column 0) pairs with messages[i] (column 1).
     */
    public static void loadStatuses() {

        Cursor rawQuery = dbHelper.getReadableDatabase().rawQuery("select * from category order by cat_id desc", null);
        SharedState.messages.clear();
        SharedState.messageIds.clear();
        while (rawQuery.moveToNext()) {
            SharedState.messageIds.add(rawQuery.getInt(0));
            SharedState.messages.add(rawQuery.getString(1));
        }
        rawQuery.close();
        adapter = new CategoryAdapter(current, SharedState.messageIds, SharedState.messages);
        statusList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        SharedState.messages.clear();
        SharedState.messageIds.clear();
        AdController.onBack();
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_status);
        SharedState.messages.clear();
        SharedState.messageIds.clear();
        backButton = (ImageView) findViewById(R.id.iv_back);
        // dbHelper, current and statusList are all assigned before loadStatuses runs, because it
        // reads all three through static fields.
        dbHelper = new EmojiHelper(getApplicationContext());
        current = this;
        statusList = (ListView) findViewById(R.id.lv_status);
        loadStatuses();
        statusInput = (EditText) findViewById(R.id.ed_status);
        addButton = (Button) findViewById(R.id.iv_add_status);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                String obj = statusInput.getText().toString();
                // Only an empty string shows the prompt. Text made of spaces is not empty, so it
                // is stored.
                if (!obj.isEmpty()) {
                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    // Only cat_name is supplied. cat_id is not set here.
                    contentValues.put("cat_name", obj);
                    writableDatabase.insert("category", null, contentValues);
                    Toast.makeText(getApplicationContext(), "Text Add Successfull", Toast.LENGTH_SHORT).show();
                    // The field is cleared and the list reloaded after the insert, so the new row
                    // is included.
                    statusInput.setText("");
                    loadStatuses();
                    return;
                }
                Toast.makeText(getApplicationContext(), "Please Enter Text into Edit box.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
