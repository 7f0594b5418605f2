/*
 * Click listener for an emoji tab icon that moves the IME's emojiPager to page index 5, using the
 * SimpleIME given at construction.
 */
package app.keyboard.theme;

import android.view.View;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class EmojiTabListener5 implements View.OnClickListener {

    public final SimpleIME ime;

    public EmojiTabListener5(SimpleIME ime) {
        this.ime = ime;
    }

    /**
     * 当图标被点击时 切换到页面5
     */
    @Override
    public void onClick(final View v) {
        ime.emojiPager.setCurrentItem(5);
    }
}
