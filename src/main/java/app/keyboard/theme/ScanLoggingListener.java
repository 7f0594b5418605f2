package app.keyboard.theme;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.pelvotro.iOSaza.sndf.Crop;

/**
 * Media scanner callback for the PNG saved by Crop: only logs the scanned path and its uri. The
 * Crop argument is not kept.
 */
public class ScanLoggingListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanLoggingListener(Crop crop) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":");
        Log.i("ExternalStorage", "-> uri=" + uri);
    }
}
