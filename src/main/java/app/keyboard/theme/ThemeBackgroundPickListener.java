/*
 * Applies a preset background theme picked from views whose ids double as indexes into bgThemeIds.
 */
package app.keyboard.theme;

import android.view.View;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class ThemeBackgroundPickListener implements View.OnClickListener {

    public final KeyboardThemeFragment settings;
    public ThemeBackgroundPickListener(KeyboardThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // For example, id 3 stores bgThemeIds.get(3) and theme_pos 3, and clearing bg_uri and
        // bg_color drops any previously picked image or color.
        settings.prefsEditor.putInt("theme_bg", settings.bgThemeIds.get(id));
        settings.prefsEditor.putString("bg_uri", "");
        settings.prefsEditor.putInt("bg_color", 0);
        settings.prefsEditor.putInt("theme_pos", id);
        settings.prefsEditor.commit();
        // Both views are redrawn only after the commit, so they read the new values.
        SimpleIME.refreshKeyboardView();
        settings.refreshKeyboardStyle();
    }
}
