/*
 * Opens the Languages screen when the attached view is clicked, starting it through SharedState
 * from the input method service's application context.
 */
package app.keyboard.theme;

import android.view.View;

import app.keyboard.ads.SharedState;

import com.pelvotro.iOSaza.sndf.Languages;
import com.pelvotro.iOSaza.sndf.SimpleIME;

public class AddLanguageClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public AddLanguageClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        SharedState.startActivity(this.ime.getApplicationContext(), Languages.class);
    }
}
