/*
 * Restyles the two tabs of the Photo screen as its pager scrolls. When a scroll callback reports
 * page 0, text1 turns white, image1 shows and landLayout gets the inner drawable, while text2,
 * image2 and portLayout take the opposite styles. Page 1 reverses each of these. In both cases the
 * pager adapter is told that its data changed.
 */
package app.keyboard.theme;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelvotro.iOSaza.sndf.Photo;
import com.pelvotro.iOSaza.sndf.R;

public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Photo photo;

    public PhotoPageChangeListener(Photo photo) {
        this.photo = photo;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // onPageScrolled reports the leftmost visible page, so during a swipe from 0 to 1 it keeps
        // passing 0 until page 1 has fully settled.
        if (position == 0) {
            this.photo.text1.setTextColor(this.photo.getResources().getColor(R.color.white));
            this.photo.text2.setTextColor(this.photo.getResources().getColor(R.color.black));
            this.photo.image1.setVisibility(View.VISIBLE);
            this.photo.image2.setVisibility(View.GONE);
            this.photo.pager.getAdapter().notifyDataSetChanged();
            this.photo.landLayout.setBackground(this.photo.getResources().getDrawable(R.drawable.tab_bginner));
            this.photo.portLayout.setBackground(this.photo.getResources().getDrawable(R.drawable.tab_bgouter));
        }
        if (position == 1) {
            this.photo.text1.setTextColor(this.photo.getResources().getColor(R.color.black));
            this.photo.text2.setTextColor(this.photo.getResources().getColor(R.color.white));
            this.photo.image1.setVisibility(View.GONE);
            this.photo.image2.setVisibility(View.VISIBLE);
            this.photo.pager.getAdapter().notifyDataSetChanged();
            this.photo.landLayout.setBackground(this.photo.getResources().getDrawable(R.drawable.tab_bgouter));
            this.photo.portLayout.setBackground(this.photo.getResources().getDrawable(R.drawable.tab_bginner));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
