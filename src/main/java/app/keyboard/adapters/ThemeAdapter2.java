/*
 * Shows background drawables as numbered themes and marks the one whose index equals the saved
 * "theme_pos". Tapping a row saves that drawable as "theme_bg", empties "bg_uri", sets "bg_color"
 * to 0 and stores the position, then commits, refreshes the keyboard view, shows a toast and
 * redraws Theme.adapter. As in the language list, the row's position travels to the click handler
 * through the view's id.
 */
package app.keyboard.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvotro.iOSaza.sndf.R;
import com.pelvotro.iOSaza.sndf.SimpleIME;
import com.pelvotro.iOSaza.sndf.Theme;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class ThemeAdapter2 extends BaseAdapter {

    /**
     * Drawable resource ids, one per theme, in display order.
     */
    public ArrayList<Integer> backgrounds;
    public Context context;
    public SharedPreferences.Editor editor;
    public ThemeViewHolder holder;
    public SharedPreferences prefs;
    public int themeNumber = 0;

    public ThemeAdapter2(Context context, ArrayList<Integer> backgrounds) {
        this.context = context;
        this.backgrounds = backgrounds;
        this.prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    public int getCount() {
        return this.backgrounds.size();
    }

    public Object getItem(int i) {
        return this.backgrounds.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_theme_bg, null);
        }
        this.holder = new ThemeViewHolder();
        this.holder.background = (ImageView) view.findViewById(R.id.iv_key_bg);
        // The stored Integer is used directly as a drawable resource id.
        this.holder.background.setImageResource(this.backgrounds.get(i).intValue());
        this.holder.title = (TextView) view.findViewById(R.id.tv_title);
        this.holder.titleImage = (ImageView) view.findViewById(R.id.iv_title_image);
        this.holder.selectedMark = (ImageView) view.findViewById(R.id.iv_theme_selected);
        // With no saved position the default is 0, so the first theme is marked.
        if (this.prefs.getInt("theme_pos", 0) == i) {
            this.holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            this.holder.selectedMark.setVisibility(View.GONE);
        }
        // One-based label number, so position 0 reads "Theme : 1". The field only keeps the value
        // for the row bound last.
        this.themeNumber = i + 1;
        this.holder.title.setText(new StringBuilder().append("Theme : ").append(this.themeNumber).toString());
        // Set to fully opaque on every bind, so a recycled row always shows its title image.
        this.holder.titleImage.setAlpha(255);
        // Read back in onClick to find which background was tapped.
        view.setId(i);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int id = view.getId();
                ThemeAdapter2.this.editor.putInt("theme_bg", ThemeAdapter2.this.backgrounds.get(id).intValue());
                ThemeAdapter2.this.editor.putString("bg_uri", "");
                ThemeAdapter2.this.editor.putInt("bg_color", 0);
                ThemeAdapter2.this.editor.putInt("theme_pos", id);
                // commit() writes synchronously, so the saved theme is in place before the
                // keyboard view is refreshed.
                ThemeAdapter2.this.editor.commit();
                SimpleIME.refreshKeyboardView();
                // id + 1 matches the one-based number in the row title.
                Toast.makeText(ThemeAdapter2.this.context, new StringBuilder().append("Theme ").append(id + 1).append(" Set Successfully").toString(), Toast.LENGTH_SHORT).show();
                // Redraws the theme list so the selected mark moves to the tapped row.
                Theme.adapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    public static class ThemeViewHolder {
        public ImageView background;
        public ImageView selectedMark;
        public ImageView titleImage;
        public TextView title;
    }
}
