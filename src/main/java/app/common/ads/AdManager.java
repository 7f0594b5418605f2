package app.common.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.pelvotro.iOSaza.sndf.R;

import app.keyboard.ads.BannerAdListener;
import app.keyboard.ads.InterstitialAdListener;
import app.keyboard.ads.InterstitialLoadCallback;

/**
 * The app's ads: a mediation banner in a screen's banner frame, and a mediation interstitial in
 * front of a screen, with AdMob as the fallback for both.
 */
public class AdManager {
    /**
     * The AdMob banner BannerAdListener puts in the frame when the mediation banner fails.
     */
    public static AdView bannerAdView;
    public static InterstitialAd interstitialAd;

    /**
     * Puts a mediation banner into the screen's banner frame.
     */
    public static void loadBanner(Activity activity, FrameLayout container) {
        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        container.removeAllViews();
        container.addView(banner);
        banner.setBannerListener(new BannerAdListener(activity, container));
        IronSource.loadBanner(banner);
    }

    /**
     * Shows a mediation interstitial, then opens intent when the ad closes.
     */
    public static void showInterstitial(Activity activity, Intent intent) {
        ProgressDialog progressDialog = showLoading(activity);
        IronSource.setInterstitialListener(new InterstitialAdListener(activity, progressDialog, intent));
        IronSource.loadInterstitial();
    }

    /**
     * Loads an AdMob interstitial; InterstitialLoadCallback opens intent when no ad comes.
     */
    public static void showFallbackInterstitial(Activity activity, Intent intent) {
        ProgressDialog progressDialog = showLoading(activity);
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_id_admob), new AdRequest.Builder().build(),
                new InterstitialLoadCallback(progressDialog, activity, intent));
    }

    public static ProgressDialog showLoading(Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading Ad...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }
}
