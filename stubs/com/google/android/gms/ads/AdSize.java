// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: banner size.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
