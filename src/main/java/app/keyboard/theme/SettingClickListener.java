/*
 * Opens MainPage from the keyboard on click through SharedState.startActivity with the service's
 * application context. This is the same launch that HomeSettingClickListener performs.
 */
package app.keyboard.theme;

import android.content.Context;
import android.view.View;

import app.keyboard.ads.SharedState;

import com.pelvotro.iOSaza.sndf.MainPage;
import com.pelvotro.iOSaza.sndf.SimpleIME;

public class SettingClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public SettingClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        Context applicationContext = ime.getApplicationContext();
        SharedState.startActivity(applicationContext, MainPage.class);
    }
}
