// Stand-in for the ironSource mediation SDK, which no registry here serves: banner size constant.
package com.ironsource.mediationsdk;

public final class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
