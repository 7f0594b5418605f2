// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: ad event
// callbacks, all empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
