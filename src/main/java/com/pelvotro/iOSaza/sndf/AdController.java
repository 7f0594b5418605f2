package com.pelvotro.iOSaza.sndf;

import app.common.ads.AdManager;

/**
 * Called as a screen closes, under either name: releases the fallback banner AdManager keeps for
 * that screen.
 */
public class AdController {

    public static void onBack() {
        if (AdManager.bannerAdView != null) {
            AdManager.bannerAdView.destroy();
            AdManager.bannerAdView = null;
        }
    }

    public static void onScreenClosed() {
        onBack();
    }
}
