/*
 * Takes a typed query and opens it as a search URL in whatever app handles ACTION_VIEW. The back
 * icon and system back both run the ad controller's back hook before finishing. The custom
 * keyboard row starts MainPage through SharedState.
 */
package com.pelvotro.iOSaza.sndf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.ads.SharedState;

public class GoogleSearch extends AppCompatActivity {

    public LinearLayout customKeyboardLayout;
    public EditText searchInput;
    public Button searchButton;
    public ImageView backButton;
    public void onBackPressed() {
        AdController.onBack();
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_google_search);
        backButton=(ImageView)findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });
        customKeyboardLayout = (LinearLayout) findViewById(R.id.ll_custom_kbd);
        customKeyboardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the application context rather than this activity.
                SharedState.startActivity(getApplicationContext(), MainPage.class);

            }
        });
        searchInput = (EditText) findViewById(R.id.editTextInput);
        searchButton = (Button) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uri.encode escapes the query, so "a b&c" becomes a%20b%26c and its spaces
                    // and ampersand stay inside the q parameter. Any exception, including no app
                    // being able to open the URL, is swallowed and nothing happens.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://keyboard-blog.example/2020/12/privacy-policy-for-my-photo-keyboard.html/search?q=" + Uri.encode(searchInput.getText().toString()))));
                } catch (Exception e) {
                }
            }
        });
    }

}
