/*
 * Makes the space key auto-repeat. Touch-down commits a space at once and reposts the same
 * runnable every 100 ms on the service handler, and touch-up or cancel removes it, so holding the
 * key types roughly ten spaces per second.
 */
package app.keyboard.theme;

import android.view.MotionEvent;
import android.view.View;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class SpaceTouchListener implements View.OnTouchListener {
    public final SimpleIME ime;

    public SpaceTouchListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.ime.pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    // Passing 1 as the cursor position leaves the cursor just after the inserted
                    // space.
                    SimpleIME.currentInputConnection.commitText(" ", 1);
                    SpaceTouchListener.this.ime.handler.postDelayed(this, 100);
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
