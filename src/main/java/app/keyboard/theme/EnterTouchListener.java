/*
 * Makes the enter key auto-repeat in the same way as the space and delete keys. Touch-down runs a
 * runnable at once that either triggers the editor's action or types Enter, and the runnable
 * reposts itself every 100 ms on the service handler until touch-up or cancel removes it. It
 * shares the service's pendingRunnable field with those other listeners.
 */
package app.keyboard.theme;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class EnterTouchListener implements View.OnTouchListener {
    public final SimpleIME ime;

    public EnterTouchListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.ime.pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    // GO, SEARCH and SEND run the editor action; anything else gets a raw Enter
                    // key-down and key-up.
                    int action = EnterTouchListener.this.ime.getCurrentInputEditorInfo().imeOptions & EditorInfo.IME_MASK_ACTION;
                    // For example, a search box reports IME_ACTION_SEARCH and runs the action,
                    // while a field with IME_ACTION_NONE or IME_ACTION_UNSPECIFIED receives Enter
                    // key events.
                    if (action == EditorInfo.IME_ACTION_GO || action == EditorInfo.IME_ACTION_SEARCH || action == EditorInfo.IME_ACTION_SEND) {
                        EnterTouchListener.this.ime.sendDefaultEditorAction(true);
                    } else {
                        SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                        SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                    }
                    // Holding enter on a search field therefore repeats the search action every
                    // 100 ms.
                    EnterTouchListener.this.ime.handler.postDelayed(this, 100);
                }
            };
            this.ime.pendingRunnable.run();
            return true;
        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return false;
        } else {
            this.ime.handler.removeCallbacks(this.ime.pendingRunnable);
            return true;
        }
    }
}
