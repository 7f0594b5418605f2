/*
 * Applies a background color picked on the wheel: it stores the color, zeroes the preset
 * background id, clears the image uri, shows the color in the swatch and commits, then refreshes
 * the keyboard and the preview.
 */
package app.keyboard.theme;

import com.flask.colorpicker.OnColorSelectedListener;
import com.pelvotro.iOSaza.sndf.SimpleIME;

public class BgColorResultListener implements OnColorSelectedListener {
    public final KeyboardThemeFragment2 settingsFragment;

    public BgColorResultListener(KeyboardThemeFragment2 fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        this.settingsFragment.prefsEditor.putInt("bg_color2", selectedColor);
        // Mirrors BackgroundResetClickListener, which instead zeroes bg_color2.
        this.settingsFragment.prefsEditor.putInt("theme_bg2", 0);
        this.settingsFragment.prefsEditor.putString("bg_uri2", "");
        this.settingsFragment.sel_color_view.setBackgroundColor(selectedColor);
        this.settingsFragment.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        this.settingsFragment.applyTheme();
    }
}
