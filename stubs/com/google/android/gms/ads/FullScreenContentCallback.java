// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: full-screen ad
// callbacks, all empty by default.
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
