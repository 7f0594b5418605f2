package app.keyboard.theme;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class BackgroundColorSelectedListener implements d.c.a.f_2 {
    public final KeyboardThemeFragment settings;

    public BackgroundColorSelectedListener(KeyboardThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public void a(int selectedColor) {
        settings.prefsEditor.putInt("bg_color", selectedColor);
        settings.prefsEditor.putInt("theme_bg", 0);
        settings.prefsEditor.putString("bg_uri", "");
        settings.keyColorPreview.setBackgroundColor(selectedColor);
        settings.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        settings.refreshKeyboardStyle();
    }
}
