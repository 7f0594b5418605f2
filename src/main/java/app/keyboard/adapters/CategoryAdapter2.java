/*
 * Backs the keyboard's saved-message list. getCount and getItem read names, and getView fills each
 * row's title from names and binds a click that sends that string to
 * SimpleIME.currentInputConnection. The adapter keeps the lists it was given, so changes to them
 * show once the list redraws.
 */
package app.keyboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvotro.iOSaza.sndf.R;
import com.pelvotro.iOSaza.sndf.SimpleIME;

import java.util.ArrayList;

/**
 * The keyboard's saved-message list. A tap on a row types that message into the field being
 * edited.
 */
public class CategoryAdapter2 extends BaseAdapter {

    public Context context;
    public ArrayList<Integer> ids;
    public ArrayList<String> names;

    public CategoryAdapter2(Context context, ArrayList<Integer> ids, ArrayList<String> names) {
        this.context = context;
        this.ids = ids;
        this.names = names;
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
            view = LayoutInflater.from(context).inflate(R.layout.raw_item_default_msg, null);
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(this.names.get(position));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A newCursorPosition of 1 leaves the cursor just after the inserted message.
                SimpleIME.currentInputConnection.commitText(names.get(position), 1);
            }
        });
        return view;
    }
}
