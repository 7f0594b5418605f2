/*
 * Stores a picked key text colour as text_color, commits, refreshes the keyboard and the
 * fragment's style, and paints the font-colour swatch. Unlike the background picker, it clears no
 * other setting.
 */
package app.keyboard.theme;

import com.flask.colorpicker.OnColorSelectedListener;
import com.pelvotro.iOSaza.sndf.SimpleIME;

public class KeyColorSelectedListener implements OnColorSelectedListener {
    public final KeyboardThemeFragment settings;

    public KeyColorSelectedListener(KeyboardThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        settings.prefsEditor.putInt("text_color", selectedColor);
        settings.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        settings.refreshKeyboardStyle();
        settings.fontColorPreview.setBackgroundColor(selectedColor);
    }
}
