/*
 * Closes the dialog passed to its constructor when the cancel row is clicked, without touching any
 * theme setting.
 */
package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;

public class CancelDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public CancelDialogDismissListener(KeyboardThemeFragment settings, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
