/*
 * Dialog button listener whose click does nothing itself; the fragment passed to its constructor
 * is not stored.
 */
package app.keyboard.theme;

import android.content.DialogInterface;

public class KeyColorCancelListener implements DialogInterface.OnClickListener {
    public KeyColorCancelListener(KeyboardThemeFragment settings) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
