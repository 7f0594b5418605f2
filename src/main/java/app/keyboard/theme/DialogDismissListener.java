/*
 * Click listener that closes the Dialog it was built with; the host fragment passed to the
 * constructor is not kept.
 */
package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(KeyboardThemeFragment2 host, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
