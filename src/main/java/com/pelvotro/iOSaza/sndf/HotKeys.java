/*
 * Lets the user edit ten hot-key texts and keeps them in the "photo_keyboard" preferences file
 * under the keys ed0 through ed9. onCreate loads each saved value into its matching EditText. The
 * save row writes all ten fields back in one commit. Nothing is written when a field changes or
 * when the screen closes, so edits not yet saved are dropped on back.
 */
package com.pelvotro.iOSaza.sndf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class HotKeys extends AppCompatActivity {
    public ImageView backButton;
    public EditText hotKey0, hotKey1, hotKey2, hotKey3, hotKey4, hotKey5, hotKey6, hotKey7, hotKey8, hotKey9;
    /**
     * Created once in onCreate and reused for every save; each put stays staged until commit runs.
     */
    public SharedPreferences.Editor editor;
    public LinearLayout saveButton;

    public SharedPreferences preferences;

    /**
     * Both the system back key and the back icon reach this method, so both leave the screen the
     * same way.
     */
    @Override
    public void onBackPressed() {
        AdController.onScreenClosed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hot_keys);
        // KeyboardSetting opens the same file name, so the hot-key strings share storage with its
        // flags and colours.
        preferences = getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        editor = preferences.edit();
        backButton = findViewById(R.id.iv_back);
        saveButton = findViewById(R.id.ll_save);
        hotKey0 = findViewById(R.id.ed0);
        hotKey1 = findViewById(R.id.ed1);
        hotKey2 = findViewById(R.id.ed2);
        hotKey3 = findViewById(R.id.ed3);
        hotKey4 = findViewById(R.id.ed4);
        hotKey5 = findViewById(R.id.ed5);
        hotKey6 = findViewById(R.id.ed6);
        hotKey7 = findViewById(R.id.ed7);
        hotKey8 = findViewById(R.id.ed8);
        hotKey9 = findViewById(R.id.ed9);
        // A key that was never saved reads as the empty string, so the first visit shows ten blank
        // fields.
        hotKey0.setText(preferences.getString("ed0", ""));
        hotKey1.setText(preferences.getString("ed1", ""));
        hotKey2.setText(preferences.getString("ed2", ""));
        hotKey3.setText(preferences.getString("ed3", ""));
        hotKey4.setText(preferences.getString("ed4", ""));
        hotKey5.setText(preferences.getString("ed5", ""));
        hotKey6.setText(preferences.getString("ed6", ""));
        hotKey7.setText(preferences.getString("ed7", ""));
        hotKey8.setText(preferences.getString("ed8", ""));
        hotKey9.setText(preferences.getString("ed9", ""));

        saveButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Field n always pairs with key "edn", matching the load order above; if one side
                // changes and the other does not, saved text comes back in a different field.
                editor.putString("ed0", hotKey0.getText().toString());
                editor.putString("ed1", hotKey1.getText().toString());
                editor.putString("ed2", hotKey2.getText().toString());
                editor.putString("ed3", hotKey3.getText().toString());
                editor.putString("ed4", hotKey4.getText().toString());
                editor.putString("ed5", hotKey5.getText().toString());
                editor.putString("ed6", hotKey6.getText().toString());
                editor.putString("ed7", hotKey7.getText().toString());
                editor.putString("ed8", hotKey8.getText().toString());
                editor.putString("ed9", hotKey9.getText().toString());
                // commit writes all ten staged strings in one synchronous step before the toast is
                // shown.
                editor.commit();
                Toast.makeText(getApplicationContext(), "Hot Keys are save successfully..", Toast.LENGTH_SHORT).show();

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
