/*
 * Launch screen that starts the ad SDKs, checks for a network connection, and then moves on. With
 * a connection it loads an IronSource interstitial and moves on when the ad closes or fails;
 * without one it moves on at once. openNextScreen chooses the next activity from the system
 * input-method settings and then finishes the splash. The connectivity result is cached in the
 * shared ConnectivityState, and SharedAds.ad gets a new AdHandle on each creation.
 */
package com.pelvotro.iOSaza.sndf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import app.keyboard.ads.ConnectivityState;
import app.keyboard.state.SharedAds;
import app.keyboard.handle.AdHandle;

public class SplashActivity extends AppCompatActivity {
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        SharedAds.ad = new AdHandle();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        //initialize admob
        MobileAds.initialize(this);

        //initialize iSource
        String appKey = getString(R.string.app_key);
        // IronSource is started for the banner and interstitial units before showInterstitialAd
        // relies on it.
        IronSource.init(this, appKey, IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.INTERSTITIAL);
        // Be sure to run the integration helper
        IntegrationHelper.validateIntegration(this);

        //Check internet is connected or not
        ConnectivityState.context = getApplicationContext();
        // The static context is set first because the lookup below reads it.
        ConnectivityState connectivityState = ConnectivityState.instance;
        boolean checkConnectivity = false;
        try {
            // The assignment stores the ConnectivityManager in the shared state and then queries
            // the active network.
            NetworkInfo activeNetworkInfo = (connectivityState.connectivityManager = (ConnectivityManager) ConnectivityState.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                checkConnectivity = true;
            }
            // The fresh result is cached for later readers of connectivityState.connected.
            connectivityState.connected = checkConnectivity;
        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
            // If the check throws, the last cached value decides the branch instead.
            checkConnectivity = connectivityState.connected;
        }

        //ISSource AD ,if internet is connected
        if (checkConnectivity)
            showInterstitialAd();
        else
            openNextScreen();

        // Still runs when openNextScreen has already started the next activity, because
        // startActivity and finish do not end onCreate.
        SharedAds.ad.baseUrl = "https://www.google.com";
    }

    /*
    Open Fist Screen Of App
    Check App is Default Or Not,
    if app is default then Open Main Screen ,Else open enable Page*/
    public final void openNextScreen() {
        // This setting lists enabled keyboards as colon-separated component names, and the test is
        // a substring match on the package. For example, "a.b/.X:com.pelvotro.iOSaza.sndf/.Svc"
        // counts as enabled, while an empty or missing value counts as not enabled.
        String enabledMethods = Settings.Secure.getString(getContentResolver(), "enabled_input_methods");
        boolean isEnabled;
        if (TextUtils.isEmpty(enabledMethods)) {
            isEnabled = false;
        } else {
            ComponentName.unflattenFromString(enabledMethods);
            isEnabled = enabledMethods.contains("com.pelvotro.iOSaza.sndf");
        }
        Intent intent = null;
        if (!isEnabled)
            intent = new Intent(this, EnableActivity.class);
        else {
            String defaultMethod = Settings.Secure.getString(getContentResolver(), "default_input_method");
            boolean isDefault = false;
            if (!TextUtils.isEmpty(defaultMethod)) {
                ComponentName.unflattenFromString(defaultMethod);
                isDefault = defaultMethod.contains("com.pelvotro.iOSaza.sndf");
            }
            // MainPage opens only when the keyboard is both enabled and the default; any other
            // case goes to EnableActivity.
            if (!isDefault)
                intent = new Intent(this, EnableActivity.class);
            else
                intent = new Intent(this, MainPage.class);
        }
        startActivity(intent);
        // Finishing means Back from the next screen does not return to the splash.
        finish();
    }

    public static void continueToNext(SplashActivity activity) {
        // Static bridge that the anonymous interstitial listener calls to move on.
        activity.openNextScreen();
    }

    //IS source Ad
    public void showInterstitialAd() {
        // A closed ad leads on to the next screen, and so does either failure callback.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // The ad is shown as soon as it is ready, using the placement named by
                // iSInter_unit.
                IronSource.showInterstitial(getString(R.string.iSInter_unit));
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                SplashActivity.continueToNext(SplashActivity.this);
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
                SplashActivity.continueToNext(SplashActivity.this);
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                SplashActivity.continueToNext(SplashActivity.this);
            }

            @Override
            public void onInterstitialAdClicked() {
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }
        });

        // The listener is registered before loading so the ready and failure callbacks are not
        // missed; opened, clicked and show-succeeded do nothing, and navigation waits for close.
        IronSource.loadInterstitial();
        IronSource.isInterstitialPlacementCapped(getString(R.string.iSInter_unit));
    }
}
