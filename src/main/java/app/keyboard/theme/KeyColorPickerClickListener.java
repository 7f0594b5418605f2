package app.keyboard.theme;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelvotro.iOSaza.sndf.R;

public class KeyColorPickerClickListener implements View.OnClickListener {
    public final KeyboardThemeFragment2 settingsFragment;

    public KeyColorPickerClickListener(KeyboardThemeFragment2 fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        KeyboardThemeFragment2 keyboardThemeFragment = this.settingsFragment;
        d.c.a.k.c_2 colorPickerBuilder = new d.c.a.k.c_2(keyboardThemeFragment.getActivity());
        colorPickerBuilder.a.setTitle("Choose Key's color");
        colorPickerBuilder.e(ContextCompat.getColor(this.settingsFragment.getActivity(), R.color.white));
        colorPickerBuilder.f(d.c.a.c_2.b_2.FLOWER);
        colorPickerBuilder.c_4.setDensity(12);
        TextColorResultListener textColorResultListener = new TextColorResultListener(this.settingsFragment);//onColorChange
        colorPickerBuilder.c_4.u.add(textColorResultListener);
        DismissDialogClickListener dismissDialogClickListener = new DismissDialogClickListener(this.settingsFragment);//dismiss
        // The cancel button's listener takes no action.
        colorPickerBuilder.a.setNegativeButton("cancel", dismissDialogClickListener);
        colorPickerBuilder.a().show();
    }
}
