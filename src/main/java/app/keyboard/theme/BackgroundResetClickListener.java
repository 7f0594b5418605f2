/*
 * Saves a preset background choice to the fragment's preferences and clears any picked color or
 * image, then redraws the keyboard and the fragment's preview.
 */
package app.keyboard.theme;

import android.view.View;

import com.pelvotro.iOSaza.sndf.SimpleIME;

/**
 * Applies a preset background chosen by view id; the id also serves as the index into id_array_local.
 */
public class BackgroundResetClickListener implements View.OnClickListener {
    public final KeyboardThemeFragment2 settingsFragment;

    public BackgroundResetClickListener(KeyboardThemeFragment2 fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int pos = view.getId();
        KeyboardThemeFragment2 keyboardThemeFragment = this.settingsFragment;
        keyboardThemeFragment.prefsEditor.putInt("theme_bg2", keyboardThemeFragment.id_array_local.get(pos));
        // The picked-image uri and picked color are cleared so only the preset stays recorded;
        // BgColorResultListener does the reverse by zeroing theme_bg2.
        this.settingsFragment.prefsEditor.putString("bg_uri2", "");
        this.settingsFragment.prefsEditor.putInt("bg_color2", 0);
        this.settingsFragment.prefsEditor.putInt("theme_pos2", pos);
        // commit() writes before returning, so the preferences are saved ahead of the keyboard
        // refresh.
        this.settingsFragment.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        this.settingsFragment.applyTheme();
    }
}
