package app.keyboard.theme;

import android.view.View;

import androidx.appcompat.app.AlertController;

import c.i.f.a;

import com.pelvotro.iOSaza.sndf.R;

public class KeyColorPickerListener implements View.OnClickListener {

    public final KeyboardThemeFragment settings;

    public KeyColorPickerListener(KeyboardThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        // Same dialog setup as BackgroundColorPickerListener except the title and listeners:
        // KeyColorSelectedListener is registered, KeyColorCancelListener goes on cancel.
        c.n.a.e_2 activity = settings.f();
        d.c.a.k.c_2 builder = new d.c.a.k.c_2(activity);
        // dialog title
        builder.a.a.f = "Choose Key's color";
        builder.e(a.c(settings.f(), R.color.white));
        builder.f(d.c.a.c_2.b_2.FLOWER);
        builder.c_4.setDensity(12);
        KeyColorSelectedListener selectedListener = new KeyColorSelectedListener(settings);
        builder.c_4.u.add(selectedListener);
        KeyColorCancelListener cancelListener = new KeyColorCancelListener(settings);
        // dialog button text and its listener
        AlertController.b_2 params = builder.a.a;
        params.j = "cancel";
        params.k = cancelListener;
        builder.a().show();
    }
}
