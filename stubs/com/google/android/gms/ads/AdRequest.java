// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: an ad request
// (carries nothing here).
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
