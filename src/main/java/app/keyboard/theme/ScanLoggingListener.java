package app.keyboard.theme;

import com.pelvotro.iOSaza.sndf.Crop;

/**
 * Media scanner callback for Crop's scan before the PNG is written: logs as ScanCompletedListener.
 */
public class ScanLoggingListener extends ScanCompletedListener {
    public ScanLoggingListener(Crop crop) {
        super(crop);
    }
}
