/*
 * Settings screen built from rows that either start an action or flip a stored flag. onCreate
 * loads a banner into the adaptive container and opens the "photo_keyboard" preferences file. It
 * reads the saved text colour and the viberation, sound and preview flags to set up the swatch and
 * switches, then wires the click handlers. The three toggle rows write the inverse of the stored
 * flag and commit before they update their switch, so preferences stay the source of the shown
 * state. onActivityResult stores a picked background uri in the same file.
 */
package com.pelvotro.iOSaza.sndf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.PositiveButtonListener;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;

import app.common.ads.AdManager;
import app.keyboard.theme.SettingsDialogClickListener;
import app.keyboard.theme.KeyboardSettingHolder;
import app.keyboard.theme.TextColorPickerListener;
import app.keyboard.config.links.AppLinks;

public class KeyboardSetting extends AppCompatActivity {
    public LinearLayout colorRow, iconRow, vibrationRow, soundRow, previewRow;
    public LinearLayout  rateRow, policyRow;
    public ImageView backButton, colorPreview;
    public Switch vibrationSwitch, soundSwitch, previewSwitch;
    /**
     * Shared by onActivityResult and every toggle handler; each of them commits its own puts right
     * away.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public LinearLayout modificationRow;
    public LinearLayout feedbackRow;
    public LinearLayout shareRow;

    /**
     * Creates a standard-size IronSource banner and passes it straight to destroyBanner, then
     * notifies AdController and finishes; the back icon also calls this method.
     */
    @Override
    public void onBackPressed() {
        IronSource.destroyBanner(IronSource.createBanner(this, ISBannerSize.BANNER));
        AdController.onScreenClosed();
        finish();
    }

    /**
     * Acts only on request code 1 with RESULT_OK and a non-null intent; any other combination
     * leaves preferences untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri name = data.getData();
                    // The uri is stored as its string form, and theme_bg is set to 0 in the same
                    // commit, so both values change together.
                    editor.putString("bg_uri", name.toString());
                    editor.putInt("theme_bg", 0);
                    editor.commit();
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_keyboard_settind);
        FrameLayout adContainerView = findViewById(R.id.adViewAdaptiveBanner);
        AdManager.loadBanner(this, adContainerView);


        colorRow = findViewById(R.id.key_color);
        iconRow = findViewById(R.id.key_icon);
        vibrationRow = findViewById(R.id.rl_key_viberation);
        soundRow = findViewById(R.id.rl_key_sound);
        previewRow = findViewById(R.id.rl_key_preview);
        colorPreview = findViewById(R.id.iv_key_color);
        vibrationSwitch = findViewById(R.id.viberation);
        soundSwitch = findViewById(R.id.sound);
        previewSwitch = findViewById(R.id.preview);
        modificationRow =findViewById(R.id.ll_modification_layout);
        backButton = findViewById(R.id.iv_back);
        // This must run before the swatch and switch setup below, which read from these
        // preferences.
        preferences = getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        editor = preferences.edit();
        feedbackRow = findViewById(R.id.ll_feedback);
        shareRow = findViewById(R.id.ll_share_app);
        rateRow = findViewById(R.id.ll_rate_setting);
        policyRow = findViewById(R.id.ll_policy);
        feedbackRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("mailto:feedback@keyboard.example");
                // ACTION_VIEW on a mailto uri lets the system pick the mail handler.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        shareRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The share text ends with the store page address for this app, built from the
                // package name at click time.
                String shareBody = "Let me Recommend you this application \nhttps://play.google.com/store/apps/details?id="
                        + KeyboardSetting.this.getApplicationContext().getPackageName();
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // createChooser makes the system show its picker, titled "Share Using", on every
                // share instead of using a default app.
                startActivity(Intent.createChooser(intent, "Share Using"));
            }
        });

        rateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + KeyboardSetting.this.getApplicationContext().getPackageName()));
                startActivity(intent);
            }
        });

        policyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.privacyPolicyUrl));
                startActivity(intent);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        modificationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KeyboardSetting.this, Photo.class);
                // resolveActivity returns null when no activity matches the intent, and then the
                // click does nothing instead of calling startActivity.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        // A text_color of 0 is treated the same as no saved value and shows white. A saved colour
        // whose int value is 0, which is fully transparent black, therefore also shows white.
        if(preferences.getInt("text_color",0) ==0)
        {
            colorPreview.setBackgroundColor(Color.WHITE);
        }
        else
        {
            colorPreview.setBackgroundColor(preferences.getInt("text_color",0));
        }


        colorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is set up through the builder's builder and colorPickerView fields
                // before build(). It always starts at the white colour resource, not at the saved
                // text_color.
                ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(KeyboardSetting.this);
                builder.builder.setTitle("Choose color");
                builder.initialColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                builder.colorPickerView.setDensity(12);
                builder.colorPickerView.listeners.add(new TextColorPickerListener(KeyboardSetting.this));
                builder.builder.setPositiveButton("ok", new PositiveButtonListener(builder, new KeyboardSettingHolder(KeyboardSetting.this)));
                builder.builder.setNegativeButton("cancel", new SettingsDialogClickListener(KeyboardSetting.this));
                builder.build().show();
            }
        });
        iconRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KeyboardSetting.this, KeyIcon.class);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }

            }
        });


        // Missing keys default to true here and in the handlers, so on first use all three
        // switches start on.
        if (preferences.getBoolean("viberation", true))  {
            vibrationSwitch.setChecked(true);
        } else {
            vibrationSwitch.setChecked(false);
        }
        // The switches ignore touches, so the row click is the only way to change a flag, and
        // switch and preference stay in step.
        vibrationSwitch.setClickable(false);
        soundSwitch.setClickable(false);
        previewSwitch.setClickable(false);

        vibrationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with no viberation key stored, the read gives true, so false is written
                // and committed and the switch is unchecked; the next click reads false and writes
                // true.
                boolean isOn;
                if (preferences.getBoolean("viberation", true)) {

                    editor.putBoolean("viberation", false);
                    isOn=false;
                } else {
                    editor.putBoolean("viberation", true);
                    isOn=true;
                }
                editor.commit();
                vibrationSwitch.setChecked(isOn);

            }
        });

        if (preferences.getBoolean("sound", true)) {
            soundSwitch.setChecked(true);
        } else {
            soundSwitch.setChecked(false);
        }


        // Same flip as the vibration row, applied to the sound key.
        soundRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOn;

                if (preferences.getBoolean("sound", true)) {

                    editor.putBoolean("sound", false);
                    isOn=false;
                } else {
                    editor.putBoolean("sound", true);
                    isOn=true;
                }
                editor.commit();
                soundSwitch.setChecked(isOn);

            }
        });
        if (preferences.getBoolean("preview", true)) {
            previewSwitch.setChecked(true);
        } else {
            previewSwitch.setChecked(false);
        }


        previewRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOn;

                if (preferences.getBoolean("preview", true)) {

                    editor.putBoolean("preview", false);
                    isOn=false;
                } else {
                    editor.putBoolean("preview", true);
                    isOn=true;
                }
                // The switch changes only after commit returns, so it shows what was written.
                editor.commit();
                previewSwitch.setChecked(isOn);
            }
        });

    }
}
