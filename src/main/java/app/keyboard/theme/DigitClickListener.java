/*
 * Toggles the input method between the numeric/symbol keyboard and the selected language keyboard.
 * Every click clears the emoji and custom modes and resets capsState. The static isMessageMode
 * flag records which keyboard is showing and picks the branch. Both branches end with the key area
 * visible and the message, settings and emoji panels hidden.
 */
package app.keyboard.theme;

import android.inputmethodservice.Keyboard;
import android.view.View;

import com.pelvotro.iOSaza.sndf.R;
import com.pelvotro.iOSaza.sndf.SimpleIME;

public class DigitClickListener implements View.OnClickListener {

    public final SimpleIME ime;
    public DigitClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        SimpleIME.isEmojiMode = false;
        SimpleIME.isCustomMode = false;
        ime.capsState = 0;
        // The first click from letters builds a new Keyboard from qwerty_123 and swaps the 123
        // icon; the next click takes the else branch back to the language keyboard.
        if (!SimpleIME.isMessageMode) {
            SimpleIME.isMessageMode = true;
            ime.image123.setImageResource(R.mipmap.iv_km_123_2);
            ime.keyboard = new Keyboard(ime.getApplicationContext(), R.xml.qwerty_123);
            SimpleIME.keyboardView.setKeyboard(ime.keyboard);
            SimpleIME.keyboardView.invalidate();
        } else {
            ime.image123.setImageResource(R.mipmap.iv_km_123);
            SimpleIME.isMessageMode = false;
            SimpleIME.isCustomMode = false;
            SimpleIME.isEmojiMode = false;
            ime.reloadSelectedLanguageKeyboard();
        }
        ime.defaultMsgLayout.setVisibility(View.GONE);
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.customKbdLayout.setVisibility(View.VISIBLE);
        ime.keyboardLayout.setVisibility(View.VISIBLE);
        ime.emojiRelLayout.setVisibility(View.GONE);
    }
}
