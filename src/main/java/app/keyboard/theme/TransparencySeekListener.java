/*
 * Follows the Croller knob. Each progress change sets the dark overlay image's alpha to
 * progress/100 and saves the raw progress under dark_bg_transparancy2 right away; the touch start
 * and stop callbacks do nothing.
 */
package app.keyboard.theme;

import com.sdsmdg.harjot.crollerTest.Croller;
import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;

public class TransparencySeekListener implements OnCrollerChangeListener {
    public final KeyboardThemeFragment2 settingsFragment;

    public TransparencySeekListener(KeyboardThemeFragment2 fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onProgressChanged(Croller croller, int progress) {
        // For example, a progress of 40 gives an alpha of 0.4f.
        this.settingsFragment.iv_dark_bg.setAlpha(((float) progress) / 100.0f);
        this.settingsFragment.prefsEditor.putInt("dark_bg_transparancy2", progress);
        this.settingsFragment.prefsEditor.commit();
    }

    @Override
    public void onStopTrackingTouch(Croller croller) {
    }

    @Override
    public void onStartTrackingTouch(Croller croller) {
    }
}
