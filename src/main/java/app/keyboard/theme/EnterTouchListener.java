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
        if (action == 0) {
            this.ime.pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    // Actions 2 and 3 are IME_ACTION_GO and IME_ACTION_SEARCH. These and SEND run
                    // the editor action; anything else gets a raw Enter key-down and key-up (keycode 66).
                    int action = EnterTouchListener.this.ime.getCurrentInputEditorInfo().imeOptions & EditorInfo.IME_MASK_ACTION;
                    if (action == 2 || action == 3 || action == EditorInfo.IME_ACTION_SEND) {
                        EnterTouchListener.this.ime.sendDefaultEditorAction(true);
                    } else {
                        SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(0, 66));
                        SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(1, 66));
                    }
                    // Repeats every 100 ms while held, so a long press sends the action or Enter
                    // repeatedly.
                    EnterTouchListener.this.ime.handler.postDelayed(this, 100);
                }
            };
            this.ime.pendingRunnable.run();
            return true;
        } else if (action != 1 && action != 3) {
            return false;
        } else {
            this.ime.handler.removeCallbacks(this.ime.pendingRunnable);
            return true;
        }
    }
}
