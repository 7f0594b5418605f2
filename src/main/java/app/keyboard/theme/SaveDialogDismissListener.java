/*
 * Closes the dialog passed to its constructor when the save row is clicked. This listener itself
 * persists nothing.
 */
package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;

public class SaveDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public SaveDialogDismissListener(KeyboardThemeFragment settings, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
