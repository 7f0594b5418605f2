/*
 * Full screen callback for a loaded AdMob interstitial. When the ad is dismissed or fails to show,
 * it opens the intent held by the InterstitialLoadCallback that created it. It clears
 * AdManager.interstitialAd once the ad has shown or has failed to show.
 */
package app.keyboard.ads;

import android.util.Log;

import app.common.ads.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback loader;

    public FullScreenAdCallback(InterstitialLoadCallback loader){
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // After the ad closes, navigation goes on to the screen the ad was shown in front of.
        loader.activity.startActivity(loader.intent);
    }

    /**
     * Clears the shared ad and opens the intent, as a dismissed ad does.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        AdManager.interstitialAd = null;
        loader.activity.startActivity(loader.intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // An interstitial is shown only once, so the shared reference is dropped as soon as it
        // appears.
        AdManager.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

}
