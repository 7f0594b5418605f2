/*
 * AdMob load callback that either shows the loaded interstitial or, if loading fails, goes
 * straight to the intent. In both cases it dismisses the progress dialog first. The loaded ad is
 * kept in AdManager.interstitialAd and given a FullScreenAdCallback built from this object, which
 * reads its activity and intent to carry on once the ad is done.
 */
package app.keyboard.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import app.common.ads.AdManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final ProgressDialog progressDialog;
    public final Activity activity;
    public final Intent intent;

    public InterstitialLoadCallback(ProgressDialog progressDialog, Activity activity, Intent intent){
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("Mediation", adError.getMessage());
        progressDialog.dismiss();
        // On a load failure the user is sent to the next screen at once, with no ad.
        activity.startActivity(intent);
        AdManager.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {

        progressDialog.dismiss();

        AdManager.interstitialAd = interstitialAd;
        Log.i("Mediation", "onAdLoaded");
        // Shows the ad only when a non-null one was delivered. Otherwise it just logs.
        if (AdManager.interstitialAd != null) {
            AdManager.interstitialAd.show(activity);
            // Passing this object lets the full screen callback reach the same activity and
            // intent.
            AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(InterstitialLoadCallback.this));
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

    }

}
