/*
 * Dialog button listener that holds a KeyboardSetting; its onClick runs no statements for any
 * button, so the setting is not read there.
 */
package app.keyboard.theme;

import android.content.DialogInterface;

import com.pelvotro.iOSaza.sndf.KeyboardSetting;

public class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    public final KeyboardSetting setting;

    public SettingsDialogClickListener(KeyboardSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(DialogInterface dialog, int switchPos) {

    }
}
