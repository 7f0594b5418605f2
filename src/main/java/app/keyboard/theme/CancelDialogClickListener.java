/*
 * Serves as the background color dialog's cancel-button handler; its onClick takes no action of
 * its own.
 */
package app.keyboard.theme;

import android.content.DialogInterface;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public CancelDialogClickListener(KeyboardThemeFragment2 fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
