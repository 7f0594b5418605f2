/*
 * Saves a text color chosen in the KeyboardSetting screen's picker. It writes text_color to that
 * screen's editor, commits, shows the color in its preview swatch and refreshes the keyboard view.
 * Note that the key is text_color, not text_color2.
 */
package app.keyboard.theme;

import com.flask.colorpicker.OnColorSelectedListener;
import com.pelvotro.iOSaza.sndf.KeyboardSetting;
import com.pelvotro.iOSaza.sndf.SimpleIME;

public class TextColorPickerListener implements OnColorSelectedListener {
    public final KeyboardSetting keyboardSetting;

    public TextColorPickerListener(KeyboardSetting keyboardSetting) {
        this.keyboardSetting = keyboardSetting;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        this.keyboardSetting.editor.putInt("text_color", selectedColor);
        this.keyboardSetting.editor.commit();
        this.keyboardSetting.colorPreview.setBackgroundColor(selectedColor);
        SimpleIME.refreshKeyboardView();
    }
}
