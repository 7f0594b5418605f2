/*
 * Shows a grid of key background drawables. On tap it saves the chosen one as the key background
 * and asks the keyboard to redraw. The choice is stored under key_bg in the photo_keyboard
 * preferences, the same key KeyDemoAdapter reads to draw its preview keys.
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
import android.widget.Toast;

import com.pelvotro.iOSaza.sndf.R;
import com.pelvotro.iOSaza.sndf.SimpleIME;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class KeyBackgroundAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<Integer> bgs;
    public KeyBackgroundHolder holder;
    /**
     * Created once in the constructor and reused for every tap.
     */
    public SharedPreferences.Editor editor;


    public KeyBackgroundAdapter(Context context, ArrayList<Integer> bgs) {
        this.context = context;
        this.bgs = bgs;

        SharedPreferences prefs = context.getSharedPreferences("photo_keyboard",Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    @Override
    public int getCount() {
        return this.bgs.size();
    }

    @Override
    public Object getItem(int position) {
        return this.bgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.raw_item_key_bg, null);
        }

        holder = new KeyBackgroundHolder();

        holder.keyBg = (ImageView) view.findViewById(R.id.iv_key_bg);
        // bgs holds drawable resource ids, shown here as the view background.
        holder.keyBg.setBackgroundResource(bgs.get(position));
        // The row's id carries its position so the click handler can look up the drawable from the
        // clicked view.
        view.setId(position);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putInt("key_bg", bgs.get(v.getId()));
                // commit writes synchronously, so the new value is stored before the keyboard is
                // asked to refresh.
                editor.commit();
                Toast.makeText(context, "Key Set Successfully", Toast.LENGTH_SHORT).show();
                SimpleIME.refreshKeyboardView();
            }
        });

        return view;
    }

    public static class KeyBackgroundHolder {

        public ImageView keyBg;
    }
}
