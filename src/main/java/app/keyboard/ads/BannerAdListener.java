/*
 * IronSource banner listener that swaps in an AdMob banner when the IronSource banner fails to
 * load, when its screen is dismissed, or when the user leaves the app. Each of these three events
 * builds a new AdView of size BANNER, with the unit id from banner_id_admob, starts loading it,
 * and makes it the only child of the container. The new view is also stored in the static
 * AdManager.bannerAdView, replacing the one kept there before. All other events are ignored.
 */
package app.keyboard.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import app.common.ads.AdManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelvotro.iOSaza.sndf.R;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public final class BannerAdListener implements BannerListener{

    public final Activity activity;
    public final FrameLayout container;

    public BannerAdListener(Activity activity, FrameLayout container){
        this.activity = activity;
        this.container = container;
    }

    /**
     * Nothing happens on a successful load. The IronSource banner stays in place.
     */
    @Override
    public void onBannerAdLoaded() {

    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {

        // A new AdView is made on every failure. The old one is dropped from AdManager without
        // being destroyed here.
        AdManager.bannerAdView = new AdView(activity);
        AdManager.bannerAdView.setAdSize(AdSize.BANNER);
        AdManager.bannerAdView.setAdUnitId(activity.getResources().getString(R.string.banner_id_admob));

        AdRequest adRequest = new AdRequest.Builder().build();
        AdManager.bannerAdView.loadAd(adRequest);

        // Clearing first leaves the container with exactly one banner, whatever it held before.
        container.removeAllViews();
        container.addView(AdManager.bannerAdView);

    }

    @Override
    public void onBannerAdClicked() {

    }

    @Override
    public void onBannerAdScreenPresented() {

    }

    @Override
    public void onBannerAdScreenDismissed() {

        // Same steps as a failed load, so after the ad screen closes the container shows an AdMob
        // banner.
        AdManager.bannerAdView = new AdView(activity);
        AdManager.bannerAdView.setAdSize(AdSize.BANNER);
        AdManager.bannerAdView.setAdUnitId(activity.getResources().getString(R.string.banner_id_admob));

        AdRequest adRequest = new AdRequest.Builder().build();
        AdManager.bannerAdView.loadAd(adRequest);

        container.removeAllViews();
        container.addView(AdManager.bannerAdView);

    }

    @Override
    public void onBannerAdLeftApplication() {

        // Same steps again, run when a banner tap takes the user out of the app.
        AdManager.bannerAdView = new AdView(activity);
        AdManager.bannerAdView.setAdSize(AdSize.BANNER);
        AdManager.bannerAdView.setAdUnitId(activity.getResources().getString(R.string.banner_id_admob));
        AdRequest adRequest = new AdRequest.Builder().build();
        AdManager.bannerAdView.loadAd(adRequest);

        container.removeAllViews();
        container.addView(AdManager.bannerAdView);

    }

}
