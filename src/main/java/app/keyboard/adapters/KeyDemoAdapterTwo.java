/*
 * Draws the same key preview as KeyDemoAdapter, with the same layout and fallbacks, but reads a
 * second, separate set of settings: key_bg2 for the key drawable and text_color2 for the label
 * colour. Distinct keys let this preview differ from the first one while both share the
 * photo_keyboard preference file. Values are read on every bind, so a change stored under these
 * keys shows once the list rebinds.
 */
package app.keyboard.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvotro.iOSaza.sndf.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class KeyDemoAdapterTwo extends BaseAdapter {

    public Context context;
    public ArrayList<String> names;
    public KeyDemoHolderTwo holder;
    public SharedPreferences prefs;

    public KeyDemoAdapterTwo(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
        prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        prefs.edit();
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
            view = layoutInflater.inflate(R.layout.raw_item_demo_keyboard, null);
        }

        holder = new KeyDemoHolderTwo();
        holder.title = (TextView) view.findViewById(R.id.tv_title);
        holder.keyBg = (ImageView) view.findViewById(R.id.iv_key_bg);

        // Clears the background so only the image drawn below forms the key.
        holder.keyBg.setBackgroundResource(0);
        // A stored 0 means nothing was chosen, so the key_b1 drawable is used; any other stored
        // value is taken as a drawable resource id.
        if (prefs.getInt("key_bg2", 0) == 0) {
            holder.keyBg.setImageResource(R.drawable.key_b1);
        } else {
            holder.keyBg.setImageResource(prefs.getInt("key_bg2", 0));
        }

        // Same rule for colour: 0 gives white, and any other stored int is applied as an ARGB
        // colour.
        if (prefs.getInt("text_color2", 0) == 0) {
            holder.title.setTextColor(Color.WHITE);

        } else {
            holder.title.setTextColor((prefs.getInt("text_color2",0 )));
        }

        holder.title.setText(names.get(position));
        view.setId(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    public static class KeyDemoHolderTwo {
        public ImageView keyBg;
        public TextView title;
    }
}
