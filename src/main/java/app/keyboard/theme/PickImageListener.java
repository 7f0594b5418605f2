package app.keyboard.theme;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.pelvotro.iOSaza.sndf.Photo;

public class PickImageListener implements View.OnClickListener {

    public final KeyboardThemeFragment settings;

    public PickImageListener(KeyboardThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        // Below Android 6.0 storage access is granted at install, so the picker opens directly.
        // From 6.0 on it opens only once first_time_permission is true; otherwise
        // Photo.requestStoragePermission runs instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            settings.startActivityForResult(intent, 1);
        } else if (!settings.prefs.getBoolean("first_time_permission",false)) {
            Photo.requestStoragePermission();
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            settings.startActivityForResult(intent, 1);
        }
    }
}
