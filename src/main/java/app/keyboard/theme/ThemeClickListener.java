/*
 * Returns the keyboard panels to the normal layout exactly as KbdButtonListener does, except that
 * instead of reloading the language keyboard it opens the Theme screen through SharedState.
 */
package app.keyboard.theme;

import android.view.View;

import app.keyboard.ads.SharedState;

import com.pelvotro.iOSaza.sndf.R;
import com.pelvotro.iOSaza.sndf.SimpleIME;
import com.pelvotro.iOSaza.sndf.Theme;

public class ThemeClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ThemeClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        // All mode flags are cleared first, so the next toggle listener starts from its off state.
        this.ime.image123.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.isCustomMode = false;
        SimpleIME.isMessageMode = false;
        SimpleIME.isEmojiMode = false;
        this.ime.moreSettingLayout.setVisibility(View.GONE);
        this.ime.keyboardLayout.setVisibility(View.VISIBLE);
        this.ime.customKbdLayout.setVisibility(View.VISIBLE);
        this.ime.defaultMsgLayout.setVisibility(View.GONE);
        this.ime.emojiRelLayout.setVisibility(View.GONE);
        SharedState.startActivity(this.ime.getApplicationContext(), Theme.class);
    }
}
