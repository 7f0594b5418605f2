/*
 * Opens a title-less dialog with a grid of background image previews built from the fragment's
 * icon_idArray. A tap on a cell is handled by BgImageItemClickListener, and the save and cancel
 * rows by DialogDismissListener and ImageDialogCancelListener; all three are given the fragment
 * and this dialog.
 */
package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.keyboard.adapters.KeyBackgroundPreviewAdapter;

import com.pelvotro.iOSaza.sndf.R;

public class BgImageDialogClickListener implements View.OnClickListener {
    public final KeyboardThemeFragment2 settingsFragment;

    public BgImageDialogClickListener(KeyboardThemeFragment2 fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        KeyboardThemeFragment2 fragment = this.settingsFragment;
        Dialog imageDialog = new Dialog(fragment.getActivity());
        // The feature must be requested before setContentView, or Android throws.
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageDialog.setContentView(R.layout.dialog_for_key_selection);
        // Because FEATURE_NO_TITLE was requested, this title is not displayed.
        imageDialog.setTitle("Pick Background Image");
        GridView gridView = (GridView) imageDialog.findViewById(R.id.grid_key_bg);
        // Grid cells are previews of icon_idArray.
        gridView.setAdapter(new KeyBackgroundPreviewAdapter(fragment.getActivity(), fragment.icon_idArray));
        // A new listener is created for each dialog and is bound to the dialog it was made for.
        BgImageItemClickListener bgImageItemClickListener = new BgImageItemClickListener(fragment, imageDialog);
        gridView.setOnItemClickListener(bgImageItemClickListener);
        ((LinearLayout) imageDialog.findViewById(R.id.ll_save)).setOnClickListener(new DialogDismissListener(fragment, imageDialog));
        ((LinearLayout) imageDialog.findViewById(R.id.ll_cancle)).setOnClickListener(new ImageDialogCancelListener(fragment, imageDialog));
        imageDialog.show();
    }
}
