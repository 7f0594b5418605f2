package app.keyboard.theme.core.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.pelvotro.iOSaza.sndf.MainPage;

/**
 * MainPage's native-ad callback. MainPage has no view for a native ad, so the ad is released
 * when MainPage is already finishing.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainPage mainPage;

    public NativeAdLoadedListener(MainPage mainPage) {
        this.mainPage = mainPage;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (mainPage.isFinishing()) {
            nativeAd.destroy();
        }
    }
}
