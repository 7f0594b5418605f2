/*
 * Makes the delete key auto-repeat. On touch-down it creates a runnable that deletes before the
 * cursor and reposts itself every 100 ms on the service's handler; on touch-up or cancel the
 * queued runnable is removed. The runnable is stored in the service's pendingRunnable field, which
 * the space and enter listeners also write.
 */
package app.keyboard.theme;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class DeleteTouchListener implements View.OnTouchListener {
    public final SimpleIME ime;

    public DeleteTouchListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.ime.pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    CharSequence selectedText = SimpleIME.currentInputConnection.getTextBeforeCursor(1, 0);
                    // With an empty or null result nothing is deleted, but the repeat continues.
                    if (!TextUtils.isEmpty(selectedText)) {
                        // For example, 'a' is an identifier start, so one character is removed.
                        char c = selectedText.charAt(0);
                        // characters that are neither identifier starts nor directional are removed as two chars
                        if (Character.isUnicodeIdentifierStart(c) || Character.getDirectionality(c) != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                            SimpleIME.currentInputConnection.deleteSurroundingText(1, 0);
                        } else {
                            SimpleIME.currentInputConnection.deleteSurroundingText(2, 0);
                        }
                    }
                    DeleteTouchListener.this.ime.handler.postDelayed(this, 100);
                }
            };
            // The first deletion happens at once on touch-down; further deletions follow every 100
            // ms until release.
            this.ime.pendingRunnable.run();
            return true;
        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            // Returning false for moves and other actions leaves them to the view's own touch
            // handling.
            return false;
        } else {
            this.ime.handler.removeCallbacks(this.ime.pendingRunnable);
            return true;
        }
    }
}
