/*
 * Shows a titleless dialog with a grid of key background images on click. The grid is filled from
 * the fragment's keyIconIds through KeyBackgroundPreviewAdapter. Item taps go to
 * KeyBgPickListener, and the save and cancel rows each get a listener, all holding this same
 * dialog so any of them can act on it.
 */
package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.keyboard.adapters.KeyBackgroundPreviewAdapter;

import com.pelvotro.iOSaza.sndf.R;

public class BackgroundImageDialogListener implements View.OnClickListener {

    public final KeyboardThemeFragment settings;

    public BackgroundImageDialogListener(KeyboardThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(settings.getActivity());
        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        // With FEATURE_NO_TITLE requested above, this title is not displayed.
        dialog.setTitle("Pick Background Image");
        GridView grid = dialog.findViewById(R.id.grid_key_bg);
        grid.setAdapter(new KeyBackgroundPreviewAdapter(settings.getActivity(), settings.keyIconIds));
        grid.setOnItemClickListener(new KeyBgPickListener(settings, dialog));
        ((LinearLayout) dialog.findViewById(R.id.ll_save)).setOnClickListener(new SaveDialogDismissListener(settings,dialog));
        ((LinearLayout) dialog.findViewById(R.id.ll_cancle)).setOnClickListener(new CancelDialogDismissListener(settings,dialog));
        dialog.show();
    }
}
