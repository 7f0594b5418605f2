/*
 * Reloads the selected language's keyboard, then hides the selected-language panel and shows the
 * more-settings panel in its place; no mode flags change.
 */
package app.keyboard.theme;

import android.view.View;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class ShowMoreClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ShowMoreClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        this.ime.reloadSelectedLanguageKeyboard();
        this.ime.selectedLanguageLayout.setVisibility(View.GONE);
        this.ime.moreSettingLayout.setVisibility(View.VISIBLE);
    }
}
