/*
 * Handles a tap in the key-picture grid of the second theme page. It closes the dialog, stores the
 * chosen key image under key_bg2, commits, shows a toast, then redraws the running keyboard and
 * the page's preview.
 */
package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class BgImageItemClickListener implements AdapterView.OnItemClickListener {
    public final KeyboardThemeFragment2 settingsFragment;
    public final Dialog dialog;

    public BgImageItemClickListener(KeyboardThemeFragment2 fragment, Dialog dialog) {
        this.settingsFragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.dialog.dismiss();
        // position indexes icon_idArray, the list the grid's adapter shows.
        this.settingsFragment.prefsEditor.putInt("key_bg2", this.settingsFragment.icon_idArray.get(position));
        // The commit comes before both refreshes, so they run after key_bg2 is stored.
        this.settingsFragment.prefsEditor.commit();
        Toast.makeText(this.settingsFragment.getActivity(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
        SimpleIME.refreshKeyboardView();
        this.settingsFragment.applyTheme();
    }
}
