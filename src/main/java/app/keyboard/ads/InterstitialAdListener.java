/*
 * IronSource interstitial listener that shows the ad as soon as it is ready, then opens the given
 * intent once the ad closes. The progress dialog is dismissed when the ad opens, when it shows, or
 * when it fails. If the ad fails to load or to show, the same activity and intent go to
 * AdManager.showFallbackInterstitial, which then handles the navigation.
 */
package app.keyboard.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import app.common.ads.AdManager;

import com.pelvotro.iOSaza.sndf.R;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class InterstitialAdListener implements InterstitialListener{

    public final Activity activity;
    public final ProgressDialog progressDialog;
    public final Intent intent;

    public InterstitialAdListener(Activity activity, ProgressDialog progressDialog, Intent intent){
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.intent = intent;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement name comes from the iSInter_unit string resource.
        IronSource.showInterstitial(activity.getString(R.string.iSInter_unit));
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        progressDialog.dismiss();
        // The dialog is dismissed before handing over, so it does not stay on screen during the
        // fallback.
        AdManager.showFallbackInterstitial(activity, intent);
    }

    @Override
    public void onInterstitialAdOpened() {
        progressDialog.dismiss();
    }

    @Override
    public void onInterstitialAdClosed() {
        // Runs only after the ad closes, so the user sees the ad before moving to the next screen.
        activity.startActivity(intent);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        progressDialog.dismiss();
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        progressDialog.dismiss();
        AdManager.showFallbackInterstitial(activity, intent);
    }

    @Override
    public void onInterstitialAdClicked() {

    }

}
