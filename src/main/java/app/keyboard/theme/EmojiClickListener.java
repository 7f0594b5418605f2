/*
 * Switches the input view to the emoji panel by showing emojiRelLayout and hiding the key area,
 * message and settings layouts. All three static mode flags on SimpleIME are set to false here.
 */
package app.keyboard.theme;

import android.view.View;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class EmojiClickListener implements View.OnClickListener {

    public final SimpleIME ime;
    public EmojiClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.emojiRelLayout.setVisibility(View.VISIBLE);
        SimpleIME.isEmojiMode = false;
        SimpleIME.isMessageMode = false;
        SimpleIME.isCustomMode = false;
        ime.defaultMsgLayout.setVisibility(View.GONE);
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.customKbdLayout.setVisibility(View.GONE);
        ime.keyboardLayout.setVisibility(View.GONE);
    }
}
