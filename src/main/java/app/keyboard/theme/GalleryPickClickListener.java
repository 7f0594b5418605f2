package app.keyboard.theme;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.pelvotro.iOSaza.sndf.Photo;

public class GalleryPickClickListener implements View.OnClickListener {
    public final KeyboardThemeFragment2 settingsFragment;

    public GalleryPickClickListener(KeyboardThemeFragment2 fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent i;
        // Below API 23, storage permission is granted at install, so the image picker opens
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("image/*");
            this.settingsFragment.startActivityForResult(i, 1);
        } else if (this.settingsFragment.prefs.getBoolean("first_time_permission", false)) {
            i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("image/*");
            this.settingsFragment.startActivityForResult(i, 1);
        } else {
            Photo.requestStoragePermission();
        }
    }
}
