/*
 * Opens a color-picker dialog for the keys' color on click. Each click builds a fresh dialog
 * seeded with white and a flower wheel of density 12, adds a KeyColorSelectedListener to the
 * picker view and a KeyColorCancelListener to the cancel button, then shows it. Both listeners get
 * the same fragment, so they act on the same theme settings.
 */
package app.keyboard.theme;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.pelvotro.iOSaza.sndf.R;

public class KeyColorPickerListener implements View.OnClickListener {

    public final KeyboardThemeFragment settings;

    public KeyColorPickerListener(KeyboardThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = settings.getActivity();
        ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(activity);
        // dialog title
        builder.builder.setTitle("Choose Key's color");
        builder.initialColor(ContextCompat.getColor(settings.getActivity(), R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.colorPickerView.setDensity(12);
        KeyColorSelectedListener selectedListener = new KeyColorSelectedListener(settings);
        // No positive button is set, so the selection listener is registered on the picker view
        // itself.
        builder.colorPickerView.listeners.add(selectedListener);
        KeyColorCancelListener cancelListener = new KeyColorCancelListener(settings);
        // dialog button text and its listener
        builder.builder.setNegativeButton("cancel", cancelListener);
        builder.build().show();
    }
}
