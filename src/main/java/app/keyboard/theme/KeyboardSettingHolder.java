/*
 * Is typed as a ColorPickerClickListener and holds the KeyboardSetting screen passed in at
 * construction.
 */
package app.keyboard.theme;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.pelvotro.iOSaza.sndf.KeyboardSetting;


public class KeyboardSettingHolder implements ColorPickerClickListener {
    public final KeyboardSetting keyboardSetting;

    public KeyboardSettingHolder(KeyboardSetting kbdSetting) {
        this.keyboardSetting = kbdSetting;
    }
}
