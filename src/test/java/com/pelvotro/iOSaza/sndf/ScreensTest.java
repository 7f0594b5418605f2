/*
 * Robolectric tests that drive the app's settings screens through real clicks. The screens covered
 * are the theme and background pickers, the key icon grid, hot keys, keyboard settings, search,
 * saved messages and languages. Each test checks what lands in the "photo_keyboard" shared
 * preferences, in the EmojiHelper database, in started intents and in the redrawn lists. Static
 * helpers start an activity and then run the main looper, click and idle, map a list position to
 * its on-screen row, and read the category and language tables back. Robolectric gives each test a
 * fresh application, so values one test writes do not carry into the next.
 */
package com.pelvotro.iOSaza.sndf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.keyboard.adapters.ThemeAdapter;
import app.keyboard.config.links.AppLinks;
import app.keyboard.utils.EmojiHelper;

import com.flask.colorpicker.ColorPickerView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Tests append the package name to this prefix to build the expected store link for the rate
     * and share rows.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * Uses the same preference file the screens are expected to write, so tests can seed values
     * before a screen starts and read back what it saved.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
    }

    /** Runs posted work and the next frames, so lists redraw after notifyDataSetChanged. */
    private static void idle() {
        // idleFor moves the paused main looper clock forward 100 ms and runs everything due by
        // then, not only work posted for the current instant.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static <T extends Activity> T start(Class<T> c) {
        // setup() runs create, start and resume, plus the first layout, so list rows and view
        // holders exist before idle() runs the work posted during creation.
        T a = Robolectric.buildActivity(c).setup().get();
        idle();
        return a;
    }

    private static void click(View v) {
        // performClick returns false when no click listener ran, so a view with no handler fails
        // the test here instead of passing silently.
        assertTrue(v.performClick());
        idle();
    }

    private static View row(ListView list, int position) {
        // getChildAt counts only visible rows, so the adapter position is shifted by the first
        // visible one; with the first visible at 0, position 2 is child 2, and an off-screen
        // position gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static Intent next(Activity a) {
        // Each call consumes the oldest unread started intent, so successive calls return intents
        // in the order the clicks started them, and null once none are left.
        return shadowOf(a).getNextStartedActivity();
    }

    private static List<String> messages() {
        List<String> out = new ArrayList<>();
        // Reads the saved messages newest id first, which is the order the AddStatus list is
        // expected to show; the cursor is closed once read.
        Cursor c = new EmojiHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select cat_name from category order by cat_id desc", null);
        while (c.moveToNext()) out.add(c.getString(0));
        c.close();
        return out;
    }

    private static int languageFlag(int id) {
        // longForQuery returns the first column of the first row, here the lang_selected flag of
        // that language id; it throws when no row matches.
        return (int) DatabaseUtils.longForQuery(new EmojiHelper(RuntimeEnvironment.getApplication()).getReadableDatabase(),
                "select lang_selected from language where id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Depth-first search that checks the view itself before its children, returning the first
     * match of the type or null when there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    // ---- Backgroundstore and Theme ----

    @Test
    public void backgroundstoreTapSetsThemeBgAndClearsPhotoAndColour() {
        // Seeds a photo uri and a colour so the test can see that picking a theme background
        // clears both.
        prefs().edit().putString("bg_uri", "content://x/1").putInt("bg_color", Color.RED).commit();
        Backgroundstore a = start(Backgroundstore.class);
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Adapter position 3 is the fourth theme, which is expected to map to bg4; the holder
        // exists because start() already laid the list out.
        ThemeAdapter.ThemeHolder h = (ThemeAdapter.ThemeHolder) rv.findViewHolderForAdapterPosition(3);
        click(h.image);
        assertEquals(R.mipmap.bg4, prefs().getInt("theme_bg", 0));
        // A cleared photo is stored as an empty string rather than removed, since the null default
        // would otherwise be returned.
        assertEquals("", prefs().getString("bg_uri", null));
        // The -1 default tells a written 0 apart from a missing key.
        assertEquals(0, prefs().getInt("bg_color", -1));
    }

    @Test
    public void themeTapSetsThemeAndMovesMark() {
        Theme a = start(Theme.class);
        ListView list = a.findViewById(R.id.lv_theme);
        // With no theme_pos stored, the first row carries the mark.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_theme_selected).getVisibility());
        // Row 2 is zero-based, so it sets bg3 and stores 2 as theme_pos.
        click(row(list, 2));
        assertEquals(R.mipmap.bg3, prefs().getInt("theme_bg", 0));
        assertEquals(2, prefs().getInt("theme_pos", 0));
        for (int i = 0; i < list.getChildCount(); i++) {
            View mark = list.getChildAt(i).findViewById(R.id.iv_theme_selected);
            // Only the row at adapter position 2 shows the mark; every other visible row is GONE,
            // not INVISIBLE.
            assertEquals("row " + i, list.getFirstVisiblePosition() + i == 2 ? View.VISIBLE : View.GONE, mark.getVisibility());
        }
    }

    // ---- KeyIcon, HotKeys ----

    @Test
    public void keyIconTapSetsKeyBg() {
        KeyIcon a = start(KeyIcon.class);
        GridView grid = a.findViewById(R.id.grid_key_bg);
        // The eleventh visible cell of the grid is expected to store k2 as the key background.
        click(grid.getChildAt(10));
        assertEquals(R.mipmap.k2, prefs().getInt("key_bg", 0));
    }

    @Test
    public void hotKeysSaveAndShowAgain() {
        int[] ids = {R.id.ed0, R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4, R.id.ed5, R.id.ed6, R.id.ed7, R.id.ed8, R.id.ed9};
        HotKeys a = start(HotKeys.class);
        // Each field i gets "hot i"; saving stores it under key "ed" + i.
        for (int i = 0; i < 10; i++) ((EditText) a.findViewById(ids[i])).setText("hot " + i);
        click(a.findViewById(R.id.ll_save));
        for (int i = 0; i < 10; i++) assertEquals("hot " + i, prefs().getString("ed" + i, null));
        // A second instance proves the fields are filled from preferences when the screen is
        // created.
        HotKeys b = start(HotKeys.class);
        for (int i = 0; i < 10; i++) assertEquals("hot " + i, ((EditText) b.findViewById(ids[i])).getText().toString());
    }

    // ---- KeyboardSetting ----

    @Test
    public void settingRowsToggleFlagsAndSwitches() {
        KeyboardSetting a = start(KeyboardSetting.class);
        // Each pair is a row id followed by the id of the switch in that row, in the same order as
        // keys.
        int[][] rows = {{R.id.rl_key_viberation, R.id.viberation}, {R.id.rl_key_sound, R.id.sound}, {R.id.rl_key_preview, R.id.preview}};
        String[] keys = {"viberation", "sound", "preview"};
        for (int i = 0; i < 3; i++) {
            Switch sw = a.findViewById(rows[i][1]);
            // With nothing stored, every switch starts checked.
            assertTrue(keys[i], sw.isChecked());
            // Clicking the row, not the switch, flips both the preference and the switch; the
            // getBoolean default is the opposite of the expected value, so a missing key fails.
            click(a.findViewById(rows[i][0]));
            assertFalse(keys[i], prefs().getBoolean(keys[i], true));
            assertFalse(keys[i], sw.isChecked());
            click(a.findViewById(rows[i][0]));
            assertTrue(keys[i], prefs().getBoolean(keys[i], false));
            assertTrue(keys[i], sw.isChecked());
        }
    }

    @Test
    public void settingRowsOpenKeyIconAndPhoto() {
        KeyboardSetting a = start(KeyboardSetting.class);
        click(a.findViewById(R.id.key_icon));
        // Intents are consumed in click order, so each assertion reads the screen its own click
        // opened.
        assertEquals(KeyIcon.class.getName(), next(a).getComponent().getClassName());
        click(a.findViewById(R.id.ll_modification_layout));
        assertEquals(Photo.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void settingLinksOpenTheirAddresses() {
        KeyboardSetting a = start(KeyboardSetting.class);
        String store = STORE + a.getPackageName();
        click(a.findViewById(R.id.ll_feedback));
        Intent i = next(a);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // Feedback opens a VIEW intent on a mailto address.
        assertEquals("mailto", i.getData().getScheme());
        click(a.findViewById(R.id.ll_share_app));
        i = next(a);
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        // The share row wraps its SEND intent in a chooser, which carries the inner intent under
        // EXTRA_INTENT.
        Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with a newline followed by the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + store));
        click(a.findViewById(R.id.ll_rate_setting));
        i = next(a);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse(store), i.getData());
        click(a.findViewById(R.id.ll_policy));
        assertEquals(Uri.parse(AppLinks.privacyPolicyUrl), next(a).getData());
    }

    @Test
    public void settingTextColourPickStoresAndShowsIt() {
        KeyboardSetting a = start(KeyboardSetting.class);
        click(a.findViewById(R.id.key_color));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ColorPickerView picker = find(d.getWindow().getDecorView(), ColorPickerView.class);
        // A positive width shows the dialog was laid out; at zero width the touch point computed
        // below would collapse to the corner.
        assertTrue(picker.getWidth() > 0);
        // The outermost ring (density 12: six rings) holds full colours; hue 0 (red) is at 12 o'clock.
        float cx = picker.getWidth() / 2f, cy = picker.getHeight() / 2f;
        // For example, a 600x600 picker gives cx = cy = 300 and step = 300 / 6.5 ≈ 46.15, so the
        // touch lands about 23 px below the top edge, on the outermost ring straight above the
        // centre.
        float step = Math.min(cx, cy) / 6.5f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap rather than a drag.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy - 6 * step, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, cx, cy - 6 * step, 0));
        idle();
        // The pick is stored and shown in the preview before the dialog is confirmed.
        assertEquals(Color.RED, prefs().getInt("text_color", 0));
        assertEquals(Color.RED, ((ColorDrawable) a.findViewById(R.id.iv_key_color).getBackground()).getColor());
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(d.isShowing());
        // Confirming with the positive button keeps the colour already stored.
        assertEquals(Color.RED, prefs().getInt("text_color", 0));
    }

    @Test
    public void settingOpensWithStoredValues() {
        // Stored values are the opposite of the defaults, so the screen must read them back on
        // start.
        prefs().edit().putBoolean("viberation", false).putBoolean("sound", false).putBoolean("preview", false)
                .putInt("text_color", Color.BLUE).commit();
        KeyboardSetting a = start(KeyboardSetting.class);
        assertFalse(((Switch) a.findViewById(R.id.viberation)).isChecked());
        assertFalse(((Switch) a.findViewById(R.id.sound)).isChecked());
        assertFalse(((Switch) a.findViewById(R.id.preview)).isChecked());
        assertEquals(Color.BLUE, ((ColorDrawable) a.findViewById(R.id.iv_key_color).getBackground()).getColor());
        // Starting from a stored false, one row click turns sound back on.
        click(a.findViewById(R.id.rl_key_sound));
        assertTrue(prefs().getBoolean("sound", false));
    }

    // ---- GoogleSearch ----

    @Test
    public void googleSearchOpensEncodedQueryAndEmptyOne() {
        GoogleSearch a = start(GoogleSearch.class);
        EditText in = a.findViewById(R.id.editTextInput);
        // Space, ampersand and question mark all need encoding inside a query.
        in.setText("cats & dogs?");
        click(a.findViewById(R.id.btn_search));
        Intent i = next(a);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // Space becomes %20, & becomes %26 and ? becomes %3F in the raw URI, while the decoded
        // parameter gives back the original text.
        assertTrue(i.getDataString(), i.getDataString().endsWith("/search?q=cats%20%26%20dogs%3F"));
        assertEquals("cats & dogs?", i.getData().getQueryParameter("q"));
        in.setText("");
        click(a.findViewById(R.id.btn_search));
        // Empty input still opens a search with an empty q rather than doing nothing.
        assertEquals("", next(a).getData().getQueryParameter("q"));
    }

    // ---- AddStatus ----

    private static AddStatus addMessages(String... texts) {
        // Types each text and taps add; click() idles after each tap, so the list has refreshed
        // before the next text goes in.
        AddStatus a = start(AddStatus.class);
        for (String t : texts) {
            ((EditText) a.findViewById(R.id.ed_status)).setText(t);
            click(a.findViewById(R.id.iv_add_status));
        }
        return a;
    }

    private static List<String> shown(ListView list) {
        // Reads the title of every visible row, which for these short lists is every row.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        return out;
    }

    @Test
    public void addStatusAddsNewestFirstAndIgnoresEmpty() {
        AddStatus a = addMessages("first", "second");
        ListView list = a.findViewById(R.id.lv_status);
        // Messages come out newest first in both the table and the list.
        assertEquals(List.of("second", "first"), messages());
        assertEquals(List.of("second", "first"), shown(list));
        // The input box is cleared after a successful add.
        assertEquals("", ((EditText) a.findViewById(R.id.ed_status)).getText().toString());
        ((EditText) a.findViewById(R.id.ed_status)).setText("");
        click(a.findViewById(R.id.iv_add_status));
        // Empty input shows this toast and adds nothing, so both the table and the adapter still
        // hold two entries.
        assertEquals("Please Enter Text into Edit box.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("second", "first"), messages());
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void addStatusRenamesThroughDialogAndKeepsOnEmpty() {
        AddStatus a = addMessages("one", "two");
        ListView list = a.findViewById(R.id.lv_status);
        // Row 1 is the older message "one"; renaming keeps its id, so the order by cat_id is
        // unchanged.
        click(row(list, 1).findViewById(R.id.iv_update));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_status)).setText("uno");
        click(d.findViewById(R.id.yes));
        assertFalse(d.isShowing());
        assertEquals(List.of("two", "uno"), messages());
        assertEquals(List.of("two", "uno"), shown(list));
        click(row(list, 0).findViewById(R.id.iv_update));
        d = ShadowDialog.getLatestDialog();
        // Confirming the dialog without typing leaves both names as they were.
        click(d.findViewById(R.id.yes));
        assertEquals(List.of("two", "uno"), messages());
        assertEquals(List.of("two", "uno"), shown(list));
    }

    @Test
    public void addStatusDeletesTwoInARow() {
        AddStatus a = addMessages("a", "b", "c");
        ListView list = a.findViewById(R.id.lv_status);
        // After the first delete the newest remaining message moves to row 0, so two deletes at
        // row 0 remove "c" and then "b"; this only works if the list refreshes between taps.
        click(row(list, 0).findViewById(R.id.iv_delete));
        click(row(list, 0).findViewById(R.id.iv_delete));
        assertEquals(List.of("a"), messages());
        assertEquals(List.of("a"), shown(list));
    }

    // ---- Languages ----

    private static boolean marked(ListView list, int position) {
        // Reads the checked state of the switch in the row at that adapter position.
        return ((Switch) row(list, position).findViewById(R.id.switchView)).isChecked();
    }

    @Test
    public void languagesListsEveryLanguage() {
        Languages a = start(Languages.class);
        ListView list = a.findViewById(R.id.lv_languages);
        // The table holds one row per entry in LANGUAGES, and the list shows each of them.
        long rows = DatabaseUtils.queryNumEntries(new EmojiHelper(a).getReadableDatabase(), "language");
        assertEquals(EmojiHelper.LANGUAGES.length, rows);
        assertEquals(rows, list.getAdapter().getCount());
        // English comes first and is the only language on by default.
        assertEquals("English", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(marked(list, 0));
        assertFalse(marked(list, 1));
    }

    @Test
    public void languagesTapTogglesAndSaveWritesFlags() {
        Languages a = start(Languages.class);
        ListView list = a.findViewById(R.id.lv_languages);
        // Row 1 turns on, row 2 is toggled twice and ends off, and row 0 (English) turns off.
        click(row(list, 1));
        assertTrue(marked(list, 1));
        click(row(list, 2));
        click(row(list, 2));
        assertFalse(marked(list, 2));
        click(row(list, 0));
        assertFalse(marked(list, 0));
        click(a.findViewById(R.id.ll_save));
        // Language ids are position + 1, so rows 0, 1 and 2 save as flags 0, 1 and 0 for ids 1, 2
        // and 3.
        assertEquals(0, languageFlag(1));
        assertEquals(1, languageFlag(2));
        assertEquals(0, languageFlag(3));
        // A fresh instance shows the saved flags, not the defaults.
        Languages b = start(Languages.class);
        ListView list2 = b.findViewById(R.id.lv_languages);
        assertFalse(marked(list2, 0));
        assertTrue(marked(list2, 1));
    }

    @Test
    public void languagesSaveWithAllOffTurnsEnglishBackOn() {
        Languages a = start(Languages.class);
        ListView list = a.findViewById(R.id.lv_languages);
        // Turning off English, the only language on, leaves nothing selected before the save.
        click(row(list, 0));
        assertFalse(marked(list, 0));
        click(a.findViewById(R.id.ll_save));
        // Saving with nothing on switches English (id 1) back on, leaves exactly one language
        // selected, and updates the visible switch.
        assertEquals(1, languageFlag(1));
        assertEquals(1, DatabaseUtils.longForQuery(new EmojiHelper(a).getReadableDatabase(),
                "select count(*) from language where lang_selected=1", null));
        assertTrue(marked(list, 0));
    }
}
