/*
 * Counts down and, on each tick, writes the remaining whole seconds modulo 60 into the service's
 * keyState field; finishing does nothing more.
 */
package app.keyboard.theme;

import android.os.CountDownTimer;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class DigitCountDownTimer extends CountDownTimer {
    public final SimpleIME ime;

    public DigitCountDownTimer(SimpleIME ime, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.ime = ime;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, 125400 ms left gives 125 seconds, which is stored as 5.
        int diff = (int) (millisUntilFinished / 1000);
        this.ime.keyState = diff % 60;
    }

    @Override
    public void onFinish() {
    }
}
