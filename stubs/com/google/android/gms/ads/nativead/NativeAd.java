// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: a native ad and
// its loaded callback. The stand-in never delivers one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
