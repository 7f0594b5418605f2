package app.keyboard.theme;

import android.view.View;

import com.pelvotro.iOSaza.sndf.SimpleIME;

/**
 * Tab button that moves the emoji pager to page index 3.
 */
public class EmojiTabListener3 implements View.OnClickListener {

    public final SimpleIME ime;

    public EmojiTabListener3(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        this.ime.emojiPager.setCurrentItem(3);
    }
}
