/*
 * Shows a list of category names, each row with an edit icon and a delete icon that act on the
 * category table through EmojiHelper. Editing opens a dialog whose confirm button goes to
 * StatusUpdateListener and whose cancel button goes to DismissListener. Deleting runs inline in
 * the row's click handler. The helper sits in a static field that StatusUpdateListener reads, so a
 * CategoryAdapter must be constructed before any rename runs. After a change, this screen's list
 * adapter and the keyboard's emoji list are both told to redraw.
 */
package app.keyboard.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvotro.iOSaza.sndf.AddStatus;
import com.pelvotro.iOSaza.sndf.R;
import com.pelvotro.iOSaza.sndf.SimpleIME;

import app.keyboard.ads.SharedState;
import app.keyboard.utils.EmojiHelper;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class CategoryAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<String> names;
    public CategoryHolder holder;
    /**
     * Static and replaced by every constructor call; StatusUpdateListener reads it directly, so it
     * points at the helper of the most recently built adapter.
     */
    public static EmojiHelper dbHelper;
    /**
     * Row database keys, indexed in parallel with names: ids.get(p) is the cat_id of the row
     * titled names.get(p).
     */
    public ArrayList<Integer> ids;

    public CategoryAdapter(Context context, ArrayList<Integer> ids, ArrayList<String> names) {
        this.context = context;
        this.names = names;
        this.ids = ids;
        dbHelper = new EmojiHelper(context);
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

        // Inflates only when the list supplies no recycled row; a recycled row is rebound below.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.raw_item_add_status, null);
        }

        holder = new CategoryHolder();
        holder.title = (TextView) view.findViewById(R.id.tv_title);
        holder.updateIcon = (ImageView) view.findViewById(R.id.iv_update);
        holder.keyBg = (ImageView) view.findViewById(R.id.iv_delete);

        holder.title.setText(this.names.get(position));
        view.setId(position);

        // The click handlers capture this call's position, so each rebind attaches fresh handlers
        // for the row's current slot.
        holder.updateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int catId = ids.get(position);

                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_update_status);
                dialog.setTitle("Pick Background Image");
                final EditText input = (EditText) dialog.findViewById(R.id.edt_status);
                Button yesBT = (Button) dialog.findViewById(R.id.yes);
                yesBT.setOnClickListener(new StatusUpdateListener(CategoryAdapter.this, dialog, input, catId, position));
                ((Button) dialog.findViewById(R.id.no)).setOnClickListener(new DismissListener(CategoryAdapter.this, dialog));

                dialog.show();
            }
        });

        holder.keyBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int catId1 = ids.get(position);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // delete returns the number of rows removed, and only a positive count counts as
                // success. Example: with ids [5, 8, 11] and position 2 the where clause becomes
                // cat_id=11.
                boolean updated = db.delete("category", "cat_id=" + catId1, null) > 0;

                // When no row matched, the lists are left untouched and no message appears.
                if (updated) {
                    Toast.makeText(context, "Delete " + names.get(position) + " Successfully.", Toast.LENGTH_SHORT).show();
                    // Removes by the same position from SharedState.messages and from
                    // ids, so the two lists stay in step.
                    SharedState.messages.remove(position);
                    ids.remove(position);
                    // Both adapters are notified only after the lists shrink, so neither redraws
                    // with the old count.
                    SimpleIME.notifyEmojiAdapter();
                    AddStatus.adapter.notifyDataSetChanged();
                }
            }
        });
        return view;
    }

    public static class CategoryHolder {
        public ImageView keyBg;
        public ImageView updateIcon;
        public TextView title;
    }
}
