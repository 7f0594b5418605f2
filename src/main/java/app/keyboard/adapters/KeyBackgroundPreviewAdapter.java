/*
 * Shows the same key background drawables as KeyBackgroundAdapter in the same row layout, but
 * read-only: rows get no click handler and nothing is saved.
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

import com.pelvotro.iOSaza.sndf.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class KeyBackgroundPreviewAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<Integer> bgs;
    public KeyBackgroundPreviewHolder holder;

    /**
     * Only the context and the drawable list are kept; bgs is used by reference, so changes to it
     * show after the list is notified.
     */
    public KeyBackgroundPreviewAdapter(Context context, ArrayList<Integer> bgs) {
        this.context = context;
        this.bgs = bgs;
        SharedPreferences prefs = context.getSharedPreferences("photo_keyboard",Context.MODE_PRIVATE);
        prefs.edit();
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

        // A recycled row keeps its old image until the call below replaces it.
        if (view == null) {

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.raw_item_key_bg, null);
        }

        holder = new KeyBackgroundPreviewHolder();

        holder.keyBg = (ImageView) view.findViewById(R.id.iv_key_bg);
        // Unlike KeyBackgroundAdapter, the drawable is set as the image content rather than the
        // background, so it follows the ImageView's scale type.
        holder.keyBg.setImageResource(bgs.get(position));
        view.setId(position);

        return view;
    }

    public static class KeyBackgroundPreviewHolder {
        public ImageView keyBg;
    }
}
