/*
 * Opens the VoiceSearch activity on click, passing the IME's application context to
 * SharedState.startActivity rather than the IME service itself.
 */
package app.keyboard.theme;

import android.view.View;

import app.keyboard.ads.SharedState;

import com.pelvotro.iOSaza.sndf.SimpleIME;
import com.pelvotro.iOSaza.sndf.VoiceSearch;

public class VoiceSearchClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public VoiceSearchClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        SharedState.startActivity(ime.getApplicationContext(), VoiceSearch.class);
    }

}
