/*
 * Runs a one-shot voice search. onCreate starts the system speech recogniser with request code 1.
 * onActivityResult takes the first recognised phrase, encodes it into an address built from
 * AppLinks.privacyPolicyUrl plus "/search?q=", opens it with ACTION_VIEW and closes.
 */
package com.pelvotro.iOSaza.sndf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.config.links.AppLinks;

import java.util.ArrayList;

/**
 * Asks the system's speech recogniser for words, then opens a search for them the way
 * GoogleSearch does.
 */
public class VoiceSearch extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            // With no recogniser installed, the start throws, a toast explains, and the activity
            // closes without waiting for a result.
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Voice search is not available", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> words = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (words != null && !words.isEmpty()) {
                // Uri.encode escapes spaces and reserved characters, so "red car" becomes
                // red%20car.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.privacyPolicyUrl + "/search?q=" + Uri.encode(words.get(0)))));
            }
        }
        // Reached for every result, including a cancelled or empty one, so the activity closes
        // after any answer.
        finish();
    }
}
