package app.keyboard.theme;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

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
        FragmentActivity activity = settings.getActivity();
        d.c.a.k.c_2 builder = new d.c.a.k.c_2(activity);
        // dialog title
        builder.a.setTitle("Choose Background color");
        builder.e(ContextCompat.getColor(settings.getActivity(), R.color.white));
        builder.f(d.c.a.c_2.b_2.FLOWER);
        // Density 12 and FLOWER match KeyColorPickerListener, so both pickers look alike.
        builder.c_4.setDensity(12);
        BackgroundColorSelectedListener selectedListener = new BackgroundColorSelectedListener(settings);
        builder.c_4.u.add(selectedListener);
        BackgroundColorCancelListener cancelListener = new BackgroundColorCancelListener(settings);
        // dialog button text and its listener
        builder.a.setNegativeButton("cancel", cancelListener);
        builder.a().show();
    }
}
