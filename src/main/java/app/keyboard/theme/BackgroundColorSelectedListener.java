/*
 * Stores a picked keyboard background colour and redraws. theme_bg is set to 0 and bg_uri to an
 * empty string, so no theme image or photo stays chosen alongside the colour. The commit comes
 * before the SimpleIME and fragment refreshes.
 */
package app.keyboard.theme;

import com.flask.colorpicker.OnColorSelectedListener;
import com.pelvotro.iOSaza.sndf.SimpleIME;

public class BackgroundColorSelectedListener implements OnColorSelectedListener {
    public final KeyboardThemeFragment settings;

    public BackgroundColorSelectedListener(KeyboardThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        settings.prefsEditor.putInt("bg_color", selectedColor);
        settings.prefsEditor.putInt("theme_bg", 0);
        settings.prefsEditor.putString("bg_uri", "");
        settings.keyColorPreview.setBackgroundColor(selectedColor);
        settings.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        settings.refreshKeyboardStyle();
    }
}
