/*
 * Links a rotary Croller control to the dark background overlay: each progress change sets the
 * overlay image's alpha and stores the value immediately.
 */
package app.keyboard.theme;

import com.sdsmdg.harjot.crollerTest.Croller;
import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;

public class DarkBgTransparencyListener implements OnCrollerChangeListener {
    public final KeyboardThemeFragment settings;

    public DarkBgTransparencyListener(KeyboardThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onProgressChanged(Croller croller, int progress) {
        // Progress is read as a percentage, e.g. 40 gives alpha 0.4 and 100 gives full opacity.
        settings.darkBgImage.setAlpha(((float) progress) / 100.0f);
        settings.prefsEditor.putInt("dark_bg_transparancy", progress);
        // commit writes synchronously on every change, so the stored value tracks the last
        // position reached.
        settings.prefsEditor.commit();
    }

    @Override
    public void onStartTrackingTouch(Croller croller) {
    }

    @Override
    public void onStopTrackingTouch(Croller croller) {
    }
}
