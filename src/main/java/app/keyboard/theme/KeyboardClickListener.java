/*
 * Toggles the soft keyboard on each click by getting InputMethodManager from the held IME service
 * and calling toggleSoftInput with SHOW_FORCED, so a hidden keyboard shows and a shown one hides.
 */
package app.keyboard.theme;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class KeyboardClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public KeyboardClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) ime.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

}
