/*
 * Handles a tap in the key image picker by closing the dialog, saving the tapped image id under
 * key_bg, showing a toast, and then refreshing the live keyboard and the fragment's preview.
 */
package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class KeyBgPickListener implements AdapterView.OnItemClickListener {

    public final KeyboardThemeFragment themeFragment;
    public final Dialog dialog;

    public KeyBgPickListener(KeyboardThemeFragment themeFragment, Dialog dialog) {
        this.themeFragment = themeFragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        dialog.dismiss();
        // The tapped position indexes keyIconIds directly, so the picker's items must be in the
        // same order as that list.
        themeFragment.prefsEditor.putInt("key_bg", themeFragment.keyIconIds.get(position));
        themeFragment.prefsEditor.commit();
        Toast.makeText(themeFragment.getActivity(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
        SimpleIME.refreshKeyboardView();
        themeFragment.refreshKeyboardStyle();
    }

}
