package app.keyboard.theme;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class KeyColorSelectedListener implements d.c.a.f_2 {
    public final KeyboardThemeFragment settings;

    public KeyColorSelectedListener(KeyboardThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public void a(int selectedColor) {
        settings.prefsEditor.putInt("text_color", selectedColor);
        settings.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        settings.refreshKeyboardStyle();
        settings.fontColorPreview.setBackgroundColor(selectedColor);
    }
}
