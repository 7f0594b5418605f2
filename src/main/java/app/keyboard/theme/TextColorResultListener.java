/*
 * Stores the key text color picked in KeyColorPickerClickListener's dialog as text_color2 and
 * commits it. It then refreshes the keyboard and the fragment's theme preview and shows the color
 * on the id_fntcolor swatch.
 */
package app.keyboard.theme;

import com.flask.colorpicker.OnColorSelectedListener;
import com.pelvotro.iOSaza.sndf.SimpleIME;

public class TextColorResultListener implements OnColorSelectedListener {
    public final KeyboardThemeFragment2 settingsFragment;

    public TextColorResultListener(KeyboardThemeFragment2 fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        this.settingsFragment.prefsEditor.putInt("text_color2", selectedColor);
        this.settingsFragment.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        this.settingsFragment.applyTheme();
        this.settingsFragment.id_fntcolor.setBackgroundColor(selectedColor);
    }
}
