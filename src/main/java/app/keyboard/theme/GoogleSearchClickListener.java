/*
 * Launches the GoogleSearch activity from the keyboard on click. The service's application context
 * is passed, and the actual start is delegated to SharedState.startActivity.
 */
package app.keyboard.theme;

import android.content.Context;
import android.view.View;

import app.keyboard.ads.SharedState;

import com.pelvotro.iOSaza.sndf.GoogleSearch;
import com.pelvotro.iOSaza.sndf.SimpleIME;

public class GoogleSearchClickListener implements View.OnClickListener {

    public final SimpleIME ime;
    public GoogleSearchClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        Context applicationContext = ime.getApplicationContext();
        SharedState.startActivity(applicationContext, GoogleSearch.class);
    }
}
