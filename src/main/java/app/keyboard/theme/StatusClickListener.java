/*
 * Toggles the saved-messages panel and uses the static isCustomMode flag as its on/off state.
 * Turning it off restores the normal keyboard panels. Turning it on shows the default-message list
 * and fills it from the category table, with the highest cat_id first.
 */
package app.keyboard.theme;

import android.database.Cursor;
import android.view.View;

import app.keyboard.adapters.CategoryAdapter2;
import app.keyboard.ads.SharedState;

import com.pelvotro.iOSaza.sndf.R;
import com.pelvotro.iOSaza.sndf.SimpleIME;

public class StatusClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public StatusClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        this.ime.image123.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.isEmojiMode = false;
        SimpleIME.isMessageMode = false;
        // The emoji and message flags are already cleared above, so only isCustomMode decides this
        // branch.
        if (SimpleIME.isCustomMode) {
            SimpleIME.isCustomMode = false;
            SimpleIME.isEmojiMode = false;
            SimpleIME.isMessageMode = false;
            this.ime.defaultMsgLayout.setVisibility(View.GONE);
            this.ime.moreSettingLayout.setVisibility(View.GONE);
            this.ime.customKbdLayout.setVisibility(View.VISIBLE);
            this.ime.keyboardLayout.setVisibility(View.VISIBLE);
            this.ime.emojiRelLayout.setVisibility(View.GONE);
            return;
        }
        SimpleIME.isCustomMode = true;
        this.ime.defaultMsgLayout.setVisibility(View.VISIBLE);
        this.ime.moreSettingLayout.setVisibility(View.GONE);
        this.ime.customKbdLayout.setVisibility(View.GONE);
        this.ime.keyboardLayout.setVisibility(View.VISIBLE);
        this.ime.emojiRelLayout.setVisibility(View.GONE);
        // In each row, column 0 is read as the integer id and column 1 as the message text.
        Cursor cursor = this.ime.emojiHelper.getReadableDatabase().rawQuery("select * from category order by cat_id desc", null);
        // Both shared lists are cleared before reloading, so clicks do not pile up duplicates and
        // the two lists stay index-paired.
        SharedState.messages.clear();
        SharedState.messageIds.clear();
        while (cursor.moveToNext()) {
            SharedState.messageIds.add(Integer.valueOf(cursor.getInt(0)));
            SharedState.messages.add(cursor.getString(1));
            // A new adapter is built and set for each row, and the one left after the loop covers
            // every row; an empty table leaves the list's previous adapter in place.
            CategoryAdapter2 categoryAdapter = new CategoryAdapter2(this.ime.getApplicationContext(), SharedState.messageIds, SharedState.messages);
            SharedState.messageAdapter = categoryAdapter;
            this.ime.defaultMsgList.setAdapter(categoryAdapter);
        }
        cursor.close();
    }
}
