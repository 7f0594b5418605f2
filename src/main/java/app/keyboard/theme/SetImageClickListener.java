/*
 * Opens the Photo activity from the keyboard on click, handing the service's application context
 * to SharedState.startActivity, which performs the start.
 */
package app.keyboard.theme;

import android.content.Context;
import android.view.View;

import app.keyboard.ads.SharedState;

import com.pelvotro.iOSaza.sndf.Photo;
import com.pelvotro.iOSaza.sndf.SimpleIME;

public class SetImageClickListener implements View.OnClickListener {

    public final SimpleIME ime;
    public SetImageClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        Context applicationContext = ime.getApplicationContext();
        SharedState.startActivity(applicationContext, Photo.class);
    }
}
