package app.keyboard.theme;

import android.view.View;

import androidx.appcompat.app.AlertController;

import c.i.f.a;

import com.pelvotro.iOSaza.sndf.R;

public class BackgroundColorPickerListener implements View.OnClickListener {

    public final KeyboardThemeFragment settings;

    public BackgroundColorPickerListener(KeyboardThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        // Builds and shows a picker dialog titled for the background;
        // BackgroundColorSelectedListener is registered with it, BackgroundColorCancelListener
        // goes on the cancel button.
        c.n.a.e_2 activity = settings.f();
        d.c.a.k.c_2 builder = new d.c.a.k.c_2(activity);
        // dialog title
        builder.a.a.f = "Choose Background color";
        builder.e(a.c(settings.f(), R.color.white));
        builder.f(d.c.a.c_2.b_2.FLOWER);
        // Density 12 and FLOWER match KeyColorPickerListener, so both pickers look alike.
        builder.c_4.setDensity(12);
        BackgroundColorSelectedListener selectedListener = new BackgroundColorSelectedListener(settings);
        builder.c_4.u.add(selectedListener);
        BackgroundColorCancelListener cancelListener = new BackgroundColorCancelListener(settings);
        // dialog button text and its listener
        AlertController.b_2 params = builder.a.a;
        params.j = "cancel";
        params.k = cancelListener;
        builder.a().show();
    }
}
