// Stand-in for the ironSource mediation SDK, which no registry here serves: only the members the
// app calls. No network. The interstitial behaves as an ad that is there (ready, opened, shown,
// closed); a banner load always fails so the app's fallback banner runs. Callbacks are posted to
// the main looper, as the SDK calls back later on the UI thread.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {

    public enum AD_UNIT {BANNER, INTERSTITIAL}

    private static InterstitialListener interstitialListener;

    private IronSource() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(new Runnable() {
            @Override
            public void run() {
                InterstitialListener l = interstitialListener;
                if (l != null) l.onInterstitialAdReady();
            }
        });
    }

    public static void showInterstitial(String placement) {
        post(new Runnable() {
            @Override
            public void run() {
                InterstitialListener l = interstitialListener;
                if (l == null) return;
                l.onInterstitialAdOpened();
                l.onInterstitialAdShowSucceeded();
                l.onInterstitialAdClosed();
            }
        });
    }

    public static boolean isInterstitialPlacementCapped(String placement) {
        return false;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        post(new Runnable() {
            @Override
            public void run() {
                BannerListener l = banner.getBannerListener();
                if (l != null) l.onBannerAdLoadFailed(new IronSourceError(509, "No fill: the stand-in has no banner"));
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}
