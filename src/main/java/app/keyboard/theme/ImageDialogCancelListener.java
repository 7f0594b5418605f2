package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the background image dialog: dismisses the given dialog.
 */
public class ImageDialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public ImageDialogCancelListener(KeyboardThemeFragment2 host, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
