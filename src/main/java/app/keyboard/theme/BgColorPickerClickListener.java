/*
 * Builds and shows a flower-style color wheel dialog for choosing the keyboard background color,
 * starting from white. Each color the picker reports goes to BgColorResultListener, which stores
 * it and refreshes the previews; the cancel button gets a CancelDialogClickListener.
 */
package app.keyboard.theme;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.pelvotro.iOSaza.sndf.R;

public class BgColorPickerClickListener implements View.OnClickListener {
    public final KeyboardThemeFragment2 settingsFragment;

    public BgColorPickerClickListener(KeyboardThemeFragment2 fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyboardThemeFragment2 keyboardThemeFragment = this.settingsFragment;
        ColorPickerDialogBuilder bgColorBuilder = new ColorPickerDialogBuilder(keyboardThemeFragment.getActivity());
        bgColorBuilder.builder.setTitle("Choose Background color");
        bgColorBuilder.initialColor(ContextCompat.getColor(this.settingsFragment.getActivity(), R.color.white));
        bgColorBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        bgColorBuilder.colorPickerView.setDensity(12);
        BgColorResultListener bgColorResultListener = new BgColorResultListener(this.settingsFragment);//onColorChange
        // Adding it to the picker view's listener list means the background is saved as soon as
        // the wheel reports a selection; no positive button is set here.
        bgColorBuilder.colorPickerView.listeners.add(bgColorResultListener);
        CancelDialogClickListener cancelDialogClickListener = new CancelDialogClickListener(this.settingsFragment);//dismiss
        bgColorBuilder.builder.setNegativeButton("cancel", cancelDialogClickListener);
        bgColorBuilder.build().show();
    }
}
