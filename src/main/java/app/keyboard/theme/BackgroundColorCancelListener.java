/*
 * Dialog button listener that adds no action of its own to a click, and keeps nothing of the
 * fragment it is given.
 */
package app.keyboard.theme;

import android.content.DialogInterface;

public class BackgroundColorCancelListener implements DialogInterface.OnClickListener {
    public BackgroundColorCancelListener(KeyboardThemeFragment settings) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
