/*
 * Opens the AddStatus screen on click, starting it through SharedState from the input method
 * service's application context.
 */
package app.keyboard.theme;

import android.view.View;

import app.keyboard.ads.SharedState;

import com.pelvotro.iOSaza.sndf.AddStatus;
import com.pelvotro.iOSaza.sndf.SimpleIME;

public class AddMessageClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public AddMessageClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        SharedState.startActivity(this.ime.getApplicationContext(), AddStatus.class);
    }
}
