// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: native-ad
// options (carries nothing here).
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

    NativeAdOptions() {
    }

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
