/*
 * Handles the confirm button of the rename dialog opened by CategoryAdapter. It closes the dialog,
 * and if text was entered it writes that text as the new cat_name of the row with the captured
 * cat_id. It then replaces the matching entry in SharedState.messages and refreshes both adapters.
 * With empty input it only shows a prompt.
 */
package app.keyboard.adapters;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvotro.iOSaza.sndf.AddStatus;
import com.pelvotro.iOSaza.sndf.SimpleIME;

import app.keyboard.ads.SharedState;

public class StatusUpdateListener implements View.OnClickListener {
    public final EditText input;
    public final int catId;
    public final CategoryAdapter adapter;
    public final Dialog dialog;
    public final int position;

    @Override
    public void onClick(View view) {
        // The dialog closes before the check, so empty input also ends the dialog and the user
        // must reopen it.
        this.dialog.dismiss();
        String callBackText = this.input.getText().toString();
        if (!callBackText.isEmpty()) {
            // Uses the helper set by CategoryAdapter's constructor.
            SQLiteDatabase db = CategoryAdapter.dbHelper.getWritableDatabase();
            int i = this.catId;
            // The new name is bound as a parameter, not spliced into the SQL
            db.execSQL("UPDATE category SET cat_name=? WHERE cat_id=" + i, new Object[]{callBackText});
            Toast.makeText(this.adapter.context, "Update Successfull", Toast.LENGTH_SHORT).show();
            this.input.setText("");
            SharedState.messages.set(this.position, callBackText);
            AddStatus.adapter.notifyDataSetChanged();
            SimpleIME.notifyEmojiAdapter();
            return;
        }
        Toast.makeText(this.adapter.context, "Please Enter Text into Edit box.", Toast.LENGTH_SHORT).show();
    }

    public StatusUpdateListener(CategoryAdapter adapter, Dialog dialog, EditText input, int catId, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.input = input;
        this.catId = catId;
        this.position = position;
    }
}
