/*
 * Closes the given dialog on click and does nothing else; the adapter argument is not kept.
 */
package app.keyboard.adapters;

import android.app.Dialog;
import android.view.View;

public class DismissListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissListener(CategoryAdapter adapter, Dialog dialog) {
        this.dialog = dialog;
    }
}
