package app.keyboard.ads;

import android.util.Log;

import app.common.ads.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows an interstitial shown by InterstitialLoadCallback and opens that loader's intent once
 * the ad is dismissed.
 */
public class FullScreenAdCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback loader;

    public FullScreenAdCallback(InterstitialLoadCallback loader){
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        loader.activity.startActivity(loader.intent);
    }

    /**
     * Only logs. This path does not open the intent.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clears the shared ad once it has been displayed.
        AdManager.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

}
