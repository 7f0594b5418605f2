/*
 * Shows a flower-style color wheel dialog, starting from white, for choosing the keys' text color.
 * Selections go to TextColorResultListener, which saves text_color2 and refreshes the keyboard and
 * the fragment's preview; the cancel button gets a DismissDialogClickListener.
 */
package app.keyboard.theme;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.pelvotro.iOSaza.sndf.R;

public class KeyColorPickerClickListener implements View.OnClickListener {
    public final KeyboardThemeFragment2 settingsFragment;

    public KeyColorPickerClickListener(KeyboardThemeFragment2 fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        KeyboardThemeFragment2 keyboardThemeFragment = this.settingsFragment;
        ColorPickerDialogBuilder colorPickerBuilder = new ColorPickerDialogBuilder(keyboardThemeFragment.getActivity());
        colorPickerBuilder.builder.setTitle("Choose Key's color");
        colorPickerBuilder.initialColor(ContextCompat.getColor(this.settingsFragment.getActivity(), R.color.white));
        colorPickerBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        colorPickerBuilder.colorPickerView.setDensity(12);
        TextColorResultListener textColorResultListener = new TextColorResultListener(this.settingsFragment);//onColorChange
        // Because it is added to the picker view's listener list, the color is applied as soon as
        // the wheel reports a selection; no positive button is set.
        colorPickerBuilder.colorPickerView.listeners.add(textColorResultListener);
        DismissDialogClickListener dismissDialogClickListener = new DismissDialogClickListener(this.settingsFragment);//dismiss
        colorPickerBuilder.builder.setNegativeButton("cancel", dismissDialogClickListener);
        colorPickerBuilder.build().show();
    }
}
