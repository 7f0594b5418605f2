// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: SDK start-up,
// a no-op here (no network).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
