/*
 * Click listener for an emoji tab icon that moves the IME's emojiPager to page index 6, using the
 * SimpleIME given at construction.
 */
package app.keyboard.theme;

import android.view.View;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class EmojiTabListener6 implements View.OnClickListener {

    public final SimpleIME ime;

    public EmojiTabListener6(SimpleIME ime) {
        this.ime = ime;
    }

    /**
     * 当图标被点击时 切换到页面6
     */
    @Override
    public void onClick(final View v) {
        ime.emojiPager.setCurrentItem(6);
    }
}
