package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;

/**
 * Despite its name, this is a click listener that dismisses the given dialog.
 */
public class EmojiPagerAdapter implements View.OnClickListener {

    public final Dialog dialog;

    public EmojiPagerAdapter(KeyboardThemeFragment2 host, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
