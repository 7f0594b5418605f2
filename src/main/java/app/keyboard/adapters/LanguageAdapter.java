/*
 * Lists language names with a switch and a check icon per row, both mirroring a selection list of
 * the same length as the names. Tapping a row flips that row's entry between 1 and 0 in the list
 * passed to the constructor, then asks Languages.languageAdapter to redraw. Whoever holds that
 * list reads the result from it.
 */
package app.keyboard.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.pelvotro.iOSaza.sndf.Languages;
import com.pelvotro.iOSaza.sndf.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class LanguageAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<String> names;
    public LanguageHolder holder;
    /**
     * Parallel to names: 1 marks a selected language and any other value counts as unselected. The
     * caller's list is changed in place.
     */
    public ArrayList<Integer> selected;

    public LanguageAdapter(Context context, ArrayList<Integer> ids, ArrayList<String> countryNames, ArrayList<Integer> selected) {

        this.context = context;
        this.names = countryNames;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return this.names.size();
    }

    @Override
    public Object getItem(int position) {
        return this.names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.raw_item_languages, null);
        }

        holder = new LanguageHolder();
        holder.title = (TextView) view.findViewById(R.id.tv_title);
        holder.toggle= (Switch) view.findViewById(R.id.switchView);
        holder.selectedIcon = (ImageView) view.findViewById(R.id.iv_lang_selected);

        holder.title.setText(names.get(position));
        view.setId(position);

        // Example: with selected [1, 0], row 0 shows the check icon and an on switch, and row 1
        // shows the unchecked icon and an off switch.
        if (selected.get(position) == 1) {
            holder.selectedIcon.setImageResource(R.mipmap.iv_c_check);
            holder.toggle.setChecked(true);
        } else {
            holder.selectedIcon.setImageResource(R.mipmap.iv_c_uncheck);
            holder.toggle.setChecked(false);
        }
        // The switch cannot be tapped on its own, so the row click below is the only way to change
        // the selection and the switch only reflects it.
        holder.toggle.setClickable(false);
        holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position comes from the view id set during binding, so a recycled row uses
                // its current slot.
                int selectedPosition = v.getId();

                // An entry of 1 becomes 0; any other value becomes 1.
                if (selected.get(selectedPosition) == 1) {

                    selected.set(selectedPosition, 0);
                } else {
                    selected.set(selectedPosition, 1);
                }
                Languages.languageAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    public static class LanguageHolder {
        @SuppressLint("UseSwitchCompatOrMaterialCode")
        public Switch toggle;
        public TextView title;
        public ImageView selectedIcon;
    }
}
