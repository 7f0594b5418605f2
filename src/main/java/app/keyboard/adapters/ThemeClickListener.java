/*
 * Saves the tapped theme image as the keyboard background, overwriting bg_uri and bg_color and
 * recording the position in theme_pos, then asks the keyboard to redraw.
 */
package app.keyboard.adapters;

import android.view.View;
import android.widget.Toast;

import com.pelvotro.iOSaza.sndf.SimpleIME;

public class ThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter adapter;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        this.adapter.editor.putInt("theme_bg", this.adapter.images.get(id));
        this.adapter.editor.putString("bg_uri", "");
        this.adapter.editor.putInt("bg_color", 0);
        this.adapter.editor.putInt("theme_pos", id);
        // commit writes synchronously, so the values are stored before the keyboard refresh.
        this.adapter.editor.commit();
        SimpleIME.refreshKeyboardView();
        Toast.makeText(this.adapter.context, "Set Keyboard SuccessFully", Toast.LENGTH_SHORT).show();
    }

    public ThemeClickListener(ThemeAdapter adapter) {
        this.adapter = adapter;
    }
}
