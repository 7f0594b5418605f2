/*
 * Builds the app's home screen and wires each entry on it to another screen. onCreate loads a
 * native ad, starts an in-app review request, links the rating row to the store listing, and sets
 * up the toolbar and a side drawer with custom visual settings. It then writes default keyboard
 * preferences on first launch and gives five tiles click handlers that open their screens through
 * AdManager.showInterstitial. prefs and prefsEditor are set in onCreate and used again by
 * onActivityResult, which stores a picked background URI, so onCreate must have run before any
 * result arrives.
 */
package com.pelvotro.iOSaza.sndf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import app.common.ads.AdManager;
import app.keyboard.theme.ReviewFlowDoneListener;
import app.keyboard.ads.QuietAdListener;
import app.keyboard.theme.core.ads.NativeAdLoadedListener;

public class MainPage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Five home-screen tiles; each is looked up in onCreate and given a click handler that opens
     * one screen.
     */
    public ConstraintLayout backgroundLayout, settingLayout, backgroundStoreLayout, themeLayout,languageLayout;

    //Shared Preferences
    public SharedPreferences prefs;
    /**
     * Taken once from prefs in onCreate and reused by both the first-launch defaults and
     * onActivityResult; each of those writes ends with a synchronous commit.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Row that opens this app's store listing when tapped.
     */
    public LinearLayout ratingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_page__main);


        // The native ad unit id comes from a string resource. A loaded ad goes to
        // NativeAdLoadedListener, which is given this activity, and ad events go to
        // QuietAdListener. The ad options are left at their defaults.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_id_admob));
        builder.forNativeAd(new NativeAdLoadedListener(this));
        com.google.android.gms.ads.AdListener adListener = new QuietAdListener();
        builder.withAdListener(adListener).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());

        // in-app review: request the review flow, then launch it when the request succeeds
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when there is no application context.
        Context context = applicationContext == null ? this : applicationContext;
        final ReviewManager reviewManager = ReviewManagerFactory.create(context);
        // The request runs asynchronously, and CompletionListener decides whether the review
        // screen is shown.
        reviewManager.requestReviewFlow().addOnCompleteListener(new CompletionListener(reviewManager));

        ratingBar = (LinearLayout) findViewById(R.id.ratingbarrr);
        ratingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is built from the running package name, so it points at this app's own
                // listing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                startActivity(intent);
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar so that the drawer toggle below can put its icon
        // there.
        getDelegate().setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        AdvanceDrawerLayout drawer = (AdvanceDrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle adrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(adrawerToggle);
        // syncState matches the toggle icon to the drawer's current open or closed state.
        adrawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Menu taps go to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        // start drawer settings, created on first use
        int firstGravity = drawer.getDrawerViewAbsoluteGravity(Gravity.START);
        AdvanceDrawerLayout.Setting firstSetting;
        // Looks up the settings entry for this gravity key and creates it on first use. A later
        // call with a key already in settings reuses and changes that entry instead of replacing it.
        if (!drawer.settings.containsKey(firstGravity)) {
            firstSetting = drawer.new Setting();
            drawer.settings.put(firstGravity, firstSetting);
        } else {
            firstSetting = drawer.settings.get(firstGravity);
        }
        firstSetting.percentage = 0.9F;
        // A null status bar background and flags value 0 (SYSTEM_UI_FLAG_VISIBLE) leave the system
        // bars in their default visible state.
        drawer.setStatusBarBackground(null);
        drawer.setSystemUiVisibility(0);
        firstSetting.scrimColor = 0;
        firstSetting.drawerElevation = 0.0F;

        // All three lookups resolve the same Gravity.START, so this block and the next get the
        // entry made by the first block. They add radius and then elevation to it, and scrimColor
        // and drawerElevation stay 0 throughout.
        int secondGravity = drawer.getDrawerViewAbsoluteGravity(Gravity.START);
        AdvanceDrawerLayout.Setting secondSetting;
        if (!drawer.settings.containsKey(secondGravity)) {
            secondSetting = drawer.new Setting();
            drawer.settings.put(secondGravity, secondSetting);
        } else {
            secondSetting = drawer.settings.get(secondGravity);
        }
        secondSetting.radius = 35.0F;

        int thirdGravity = drawer.getDrawerViewAbsoluteGravity(Gravity.START);
        AdvanceDrawerLayout.Setting thirdSetting;
        if (!drawer.settings.containsKey(thirdGravity)) {
            thirdSetting = drawer.new Setting();
            drawer.settings.put(thirdGravity, thirdSetting);
        } else {
            thirdSetting = drawer.settings.get(thirdGravity);
        }
        thirdSetting.scrimColor = 0;
        thirdSetting.drawerElevation = 0.0F;
        thirdSetting.elevation = 20.0F;

        backgroundLayout = (ConstraintLayout) findViewById(R.id.cl_background);
        settingLayout = (ConstraintLayout) findViewById(R.id.cl_setting);
        backgroundStoreLayout = findViewById(R.id.cl_keyboard_background_store);
        themeLayout = (ConstraintLayout) findViewById(R.id.cl_theme);
        languageLayout = (ConstraintLayout) findViewById(R.id.cl_language);

        // The same private "photo_keyboard" file is opened by Photo.
        prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // first_home reads false until this block has run once, so the defaults are written only
        // on first launch: "viberation" off, sound off, preview on. The flag is then set, and
        // commit stores everything before any tile can open another screen.
        if (!prefs.getBoolean("first_home", false)) {
            prefsEditor.putBoolean("viberation", false);
            prefsEditor.putBoolean("sound", false);
            prefsEditor.putBoolean("preview", true);
            prefsEditor.putBoolean("first_home", true);
            prefsEditor.commit();
        }


        // Each tile builds an intent for its screen and passes it to AdManager.showInterstitial
        // with this activity. Any exception thrown there is caught and dropped, so the click just
        // ends without an error shown.
        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainPage.this, Photo.class);
                try {
                    AdManager.showInterstitial(MainPage.this, intent);
                } catch (Exception e) {

                }
            }
        });
        backgroundStoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainPage.this, Backgroundstore.class);
                try {
                    AdManager.showInterstitial(MainPage.this, intent);
                } catch (Exception e) {


                }

            }
        });
        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainPage.this, Languages.class);
                try {
                    AdManager.showInterstitial(MainPage.this, intent);
                } catch (Exception e) {

                }
            }
        });
        themeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
           public void onClick(View v) {
                Intent intent = new Intent(MainPage.this, Theme.class);
                try {
                    AdManager.showInterstitial(MainPage.this, intent);
                } catch (Exception e) {

                }
            }
        });
        // Same pattern as the other tiles, opening KeyboardSetting.
        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
           public void onClick(View v) {
                Intent intent = new Intent(MainPage.this, KeyboardSetting.class);
                try {
                    AdManager.showInterstitial(MainPage.this, intent);
                } catch (Exception e) {

                }
            }
        });


    }

    /**
     * Hears the review request. The review screen is launched only when the request succeeded;
     * otherwise nothing is shown and the home screen carries on.
     */
    public class CompletionListener implements OnCompleteListener<ReviewInfo> {
        /**
         * Kept so the flow is launched on the same manager that made the request.
         */
        public final ReviewManager reviewManager;

        public CompletionListener(ReviewManager reviewManager) {
            this.reviewManager = reviewManager;
        }

        @Override
        public void onComplete(Task<ReviewInfo> result) {
            if (result.isSuccessful()) {
                // getResult gives the ReviewInfo that launchReviewFlow needs, and
                // ReviewFlowDoneListener, given this listener, hears when the flow finishes.
                reviewManager.launchReviewFlow(MainPage.this, result.getResult()).addOnCompleteListener(new ReviewFlowDoneListener(this));
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false tells NavigationView not to show the tapped item as selected, and no
        // other action is taken.
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A background is stored only for request code 1 with RESULT_OK and returned data.
        // Cancelled results leave the prefs untouched.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            prefsEditor.putString("bg_uri", data.getData().toString());
            // theme_bg is reset to 0 together with the new URI in a single commit.
            prefsEditor.putInt("theme_bg", 0);
            prefsEditor.commit();
        }
    }

    @Override
    public void onBackPressed() {

        // Closes the home screen directly, without calling the superclass handler.
        finish();
    }
}
