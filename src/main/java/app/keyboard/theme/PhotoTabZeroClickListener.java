/*
 * Moves the Photo screen's pager to page 0 on click; PhotoPageChangeListener then restyles the
 * tabs.
 */
package app.keyboard.theme;

import android.view.View;

import com.pelvotro.iOSaza.sndf.Photo;

public class PhotoTabZeroClickListener implements View.OnClickListener {
    public final Photo photo;

    public PhotoTabZeroClickListener(Photo photo) {
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        this.photo.pager.setCurrentItem(0);
    }
}
