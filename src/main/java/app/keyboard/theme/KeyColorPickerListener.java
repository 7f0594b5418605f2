package app.keyboard.theme;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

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
        FragmentActivity activity = settings.getActivity();
        d.c.a.k.c_2 builder = new d.c.a.k.c_2(activity);
        // dialog title
        builder.a.setTitle("Choose Key's color");
        builder.e(ContextCompat.getColor(settings.getActivity(), R.color.white));
        builder.f(d.c.a.c_2.b_2.FLOWER);
        builder.c_4.setDensity(12);
        KeyColorSelectedListener selectedListener = new KeyColorSelectedListener(settings);
        builder.c_4.u.add(selectedListener);
        KeyColorCancelListener cancelListener = new KeyColorCancelListener(settings);
        // dialog button text and its listener
        builder.a.setNegativeButton("cancel", cancelListener);
        builder.a().show();
    }
}
