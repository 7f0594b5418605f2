/*
 * Shows a list of language names and marks the row whose name equals the saved "selected_language"
 * preference. Tapping a row stores that name and a keyboard layout resource id in the
 * "photo_keyboard" preferences, then asks the keyboard's static language adapter to redraw. The
 * row's position reaches the click handler through the row view's id, which getView sets on every
 * bind.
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

import com.pelvotro.iOSaza.sndf.R;
import com.pelvotro.iOSaza.sndf.SimpleIME;

import java.util.ArrayList;

/**
 * List adapter whose items are plain language name strings. The item id is the position.
 */
@SuppressLint("WrongConstant")
public class LanguageAdapter2 extends BaseAdapter {

    public Context context;
    /**
     * One editor is created in the constructor and reused by every click. Changes wait in it until
     * commit().
     */
    public SharedPreferences.Editor editor;
    public ArrayList<String> languages;
    /**
     * Replaced on each getView call, so it only points at the views of the row bound last.
     */
    public LanguageViewHolder holder;
    public SharedPreferences prefs;

    public LanguageAdapter2(Context context, ArrayList<String> languages) {
        this.context = context;
        this.languages = languages;
        // Private preferences file that ThemeAdapter2 also reads and writes.
        this.prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    public int getCount() {
        return this.languages.size();
    }

    public Object getItem(int i) {
        return this.languages.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A recycled row is reused as is. All of its text, icon, id and listener are rebound
        // below, so no value from its old position is left.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_languages_selected, null);
        }
        this.holder = new LanguageViewHolder();
        this.holder.title = (TextView) convertView.findViewById(R.id.tv_title);
        this.holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_lang_selected);
        this.holder.title.setText(languages.get(i));
        // The click handler reads the position back from this id. Since every bind resets it, a
        // recycled view reports its current row, not the one it was first made for.
        convertView.setId(i);

        // With nothing saved, the default "LANG 1" is compared instead, so a row of that name
        // shows as selected.
        if (this.prefs.getString("selected_language", "LANG 1").equals(this.languages.get(i))) {
            this.holder.selectedIcon.setImageResource(R.mipmap.iv_r_select);
        } else {
            this.holder.selectedIcon.setImageResource(R.mipmap.iv_r_unselect);
        }
        // A new listener replaces the old one on each bind. It captures nothing from the row, only
        // the view passed to onClick.
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int id = view.getId();
                // For example, tapping the row bound at position 3 stores languages.get(3), the
                // same name shown in that row's title.
                LanguageAdapter2.this.editor.putString("selected_language", LanguageAdapter2.this.languages.get(id));
                // Keyboard layout for the chosen language, 0 when the language is not listed
                editor.putInt("selected_lang_id", (languages.get(id).equals("English")) ? R.xml.qwerty : (languages.get(id).equals("English(AZERTY)")) ? R.xml.azerty1 : (languages.get(id).equals("English(QWERTZ)")) ? R.xml.qwertzy1 : (languages.get(id).equals("LANG 2")) ? R.xml.eng_qwerty_captial : (languages.get(id).equals("LANG 3")) ? R.xml.sym_qwerty1 : languages.get(id).equals("Arabic") ? R.xml.arabic1 : languages.get(id).equals("Hindi") ? R.xml.hindi1 : languages.get(id).equals("Gujarati") ? R.xml.gujarati1 : languages.get(id).equals("Urdu") ? R.xml.urdu1 : languages.get(id).equals("Bulgarian") ? R.xml.bulgarian1 : languages.get(id).equals("Catalan") ? R.xml.qwerty : languages.get(id).equals("Croatian") ? R.xml.qwerty : languages.get(id).equals("Czech") ? R.xml.qwerty : languages.get(id).equals("Danish") ? R.xml.qwerty : languages.get(id).equals("Dutch") ? R.xml.qwerty : languages.get(id).equals("French") ? R.xml.qwerty : languages.get(id).equals("Finnish") ? R.xml.qwerty : languages.get(id).equals("Georgian") ? R.xml.georgian1 : languages.get(id).equals("German") ? R.xml.qwerty : languages.get(id).equals("Greek") ? R.xml.greek1 : languages.get(id).equals("Hebrew") ? R.xml.hebrew1 : languages.get(id).equals("Hungarian") ? R.xml.qwerty : languages.get(id).equals("Indonesian") ? R.xml.qwerty : languages.get(id).equals("Italian") ? R.xml.qwerty : languages.get(id).equals("Japanese") ? R.xml.japanese1 : languages.get(id).equals("Korean") ? R.xml.korean1 : languages.get(id).equals("Lithuanian") ? R.xml.qwerty : languages.get(id).equals("Malay") ? R.xml.qwerty : languages.get(id).equals("Norwegian") ? R.xml.norwegian1 : languages.get(id).equals("Parsian") ? R.xml.arabic1 : languages.get(id).equals("Polish") ? R.xml.qwerty : languages.get(id).equals("Portuguese") ? R.xml.qwerty : languages.get(id).equals("Romenian") ? R.xml.qwerty : languages.get(id).equals("Russian") ? R.xml.russian1 : languages.get(id).equals("Serbian") ? R.xml.serbian2 : languages.get(id).equals("Spanish") ? R.xml.qwerty : languages.get(id).equals("Slovak") ? R.xml.qwerty : languages.get(id).equals("Swedish") ? R.xml.swedish1 : languages.get(id).equals("Tagalog") ? R.xml.qwerty : languages.get(id).equals("Thai") ? R.xml.thai1 : languages.get(id).equals("Turkish") ? R.xml.turkish1 : languages.get(id).equals("Ukrainian") ? R.xml.ukrainian1 : languages.get(id).equals("Vietnam") ? R.xml.qwerty : 0);
                // commit() writes synchronously, so the list notified next already sees both
                // values.
                editor.commit();
                // The adapter is a static that can be null. The notification is then skipped, but
                // the values stay saved.
                if (SimpleIME.languageAdapter != null) {
                    SimpleIME.languageAdapter.notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    public static class LanguageViewHolder {
        public ImageView selectedIcon;
        public TextView title;
    }
}
