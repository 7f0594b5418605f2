package app.keyboard.theme;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelvotro.iOSaza.sndf.R;

public class BgColorPickerClickListener implements View.OnClickListener {
    public final KeyboardThemeFragment2 settingsFragment;

    public BgColorPickerClickListener(KeyboardThemeFragment2 fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyboardThemeFragment2 keyboardThemeFragment = this.settingsFragment;
        d.c.a.k.c_2 bgColorBuilder = new d.c.a.k.c_2(keyboardThemeFragment.getActivity());
        bgColorBuilder.a.setTitle("Choose Background color");
        bgColorBuilder.e(ContextCompat.getColor(this.settingsFragment.getActivity(), R.color.white));
        bgColorBuilder.f(d.c.a.c_2.b_2.FLOWER);
        bgColorBuilder.c_4.setDensity(12);
        BgColorResultListener bgColorResultListener = new BgColorResultListener(this.settingsFragment);//onColorChange
        bgColorBuilder.c_4.u.add(bgColorResultListener);
        CancelDialogClickListener cancelDialogClickListener = new CancelDialogClickListener(this.settingsFragment);//dismiss
        // The cancel button's listener takes no action.
        bgColorBuilder.a.setNegativeButton("cancel", cancelDialogClickListener);
        bgColorBuilder.a().show();
    }
}
