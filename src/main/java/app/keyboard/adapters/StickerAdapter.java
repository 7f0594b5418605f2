/*
 * Shows a grid of characters, one per Unicode code point in codes, and types the tapped one into
 * the current text field through the keyboard service's input connection. Each row is drawn with a
 * font loaded from the app's assets.
 */
package app.keyboard.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvotro.iOSaza.sndf.R;
import com.pelvotro.iOSaza.sndf.SimpleIME;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class StickerAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<Integer> codes;
    public StickerHolder holder;

    public StickerAdapter(Context context, ArrayList<Integer> emojis) {
        this.context = context;
        this.codes = emojis;

        SharedPreferences prefs = context.getSharedPreferences("photo_keyboard",Context.MODE_PRIVATE);
        prefs.edit();

    }

    @Override
    public int getCount() {
        return this.codes.size();
    }

    @Override
    public Object getItem(int position) {
        return this.codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        if (view == null) {

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.upb_row_item_sticker, null);
        }

        holder = new StickerHolder();
        holder.title = (TextView) view.findViewById(R.id.tv_title);
        // The font is loaded from assets again on every bind.
        holder.title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/TAU_BHON.TTF"));

        // Character.toChars yields one char for code points up to U+FFFF and a surrogate pair
        // above that; an invalid code point throws IllegalArgumentException.
        holder.title.setText(new String(Character.toChars(codes.get(position))));

        view.setId(position);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The code point is looked up from the clicked view's id, which binding set to the
                // row position.
                char[] emoji = Character.toChars(codes.get(v.getId()));
                String outg =new String(emoji);
                // A cursor position of 1 places the cursor just after the inserted text.
                SimpleIME.currentInputConnection.commitText(outg, 1);
            }
        });

        return view;
    }

    public static class StickerHolder {
        public TextView title;
    }
}
