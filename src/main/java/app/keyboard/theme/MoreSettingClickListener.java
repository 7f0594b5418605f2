/*
 * Toggles the more-settings panel and uses the static isEmojiMode flag as its on/off state. If the
 * flag is already set, the click returns to the normal keyboard the same way KbdButtonListener
 * does. Otherwise it sets the flag and shows more-settings alongside the keyboard layout, hiding
 * the custom keyboard, message and emoji panels.
 */
package app.keyboard.theme;

import android.view.View;

import com.pelvotro.iOSaza.sndf.R;
import com.pelvotro.iOSaza.sndf.SimpleIME;

public class MoreSettingClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public MoreSettingClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        this.ime.image123.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.isCustomMode = false;
        SimpleIME.isMessageMode = false;
        // isEmojiMode is read after isCustomMode and isMessageMode have been cleared, so those two
        // flags never decide this branch.
        if (SimpleIME.isEmojiMode) {
            SimpleIME.isEmojiMode = false;
            SimpleIME.isCustomMode = false;
            SimpleIME.isMessageMode = false;
            this.ime.moreSettingLayout.setVisibility(View.GONE);
            this.ime.keyboardLayout.setVisibility(View.VISIBLE);
            this.ime.customKbdLayout.setVisibility(View.VISIBLE);
            this.ime.defaultMsgLayout.setVisibility(View.GONE);
            this.ime.moreSettingLayout.setVisibility(View.GONE);
            this.ime.emojiRelLayout.setVisibility(View.GONE);
            this.ime.reloadSelectedLanguageKeyboard();
            return;
        }
        SimpleIME.isEmojiMode = true;
        this.ime.moreSettingLayout.setVisibility(View.VISIBLE);
        this.ime.keyboardLayout.setVisibility(View.VISIBLE);
        this.ime.customKbdLayout.setVisibility(View.GONE);
        this.ime.defaultMsgLayout.setVisibility(View.GONE);
        this.ime.emojiRelLayout.setVisibility(View.GONE);
    }
}
