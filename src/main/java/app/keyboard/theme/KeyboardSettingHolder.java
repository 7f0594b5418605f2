package app.keyboard.theme;

import com.pelvotro.iOSaza.sndf.KeyboardSetting;

import d.c.a.k.a;

/**
 * Keeps the given KeyboardSetting and adds no behavior of its own here.
 */
public class KeyboardSettingHolder implements a {
    public final KeyboardSetting keyboardSetting;

    public KeyboardSettingHolder(KeyboardSetting kbdSetting) {
        this.keyboardSetting = kbdSetting;
    }
}
