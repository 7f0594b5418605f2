/*
 * Moves the emoji pager to its first page, index 0, when its view is clicked.
 */
package app.keyboard.theme;

import android.view.View;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class EmojiTabListener9 implements View.OnClickListener {

    public final SimpleIME ime;
    public EmojiTabListener9(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.emojiPager.setCurrentItem(0);
    }
}
