/*
 * AdMob listener that ignores load failures and leaves every other event to the AdListener
 * defaults.
 */
package app.keyboard.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class QuietAdListener extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError adError){

    }
}
