/*
 * Robolectric tests of the SimpleIME keyboard service, whose current connection and editor info
 * are routed by TestIME to an EditText in a host activity, so typed text can be read back from
 * that field. setUp creates the service, attaches its input view to the host screen and starts
 * input. Tests then press keys through press() and tap(), which call onPress, onText or onKey, and
 * onRelease in the order KeyboardView does. They check the text, the loaded layout (compared by
 * label and code against a freshly parsed Keyboard of the expected XML), panel visibility,
 * preferences, drawing and started intents. The last tests sweep every layout XML and every
 * language.
 */
package com.pelvotro.iOSaza.sndf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.keyboard.utils.EmojiHelper;

@RunWith(RobolectricTestRunner.class)
public class SimpleIMETest {

    /** The service as the system runs it, with an EditText as the field being edited. */
    public static class TestIME extends SimpleIME {
        /**
         * Public so tests can swap the connection mid-test, as the null-text test does with a
         * wrapper.
         */
        public InputConnection ic;
        /**
         * Tests change imeOptions on this object to steer what the Enter key does.
         */
        public EditorInfo info = new EditorInfo();
        @Override public InputConnection getCurrentInputConnection() { return ic; }
        @Override public EditorInfo getCurrentInputEditorInfo() { return info; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private TestIME ime;
    private EditText edit;
    private View view;

    @Before
    public void setUp() {
        // Registers media info for the click sound resource with the shadow media player: a
        // duration of 100 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.kbd),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        // windowFocusChanged(true) gives the host window focus, as a screen in front of the user
        // has.
        Activity host = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        LinearLayout screen = new LinearLayout(host);
        screen.setOrientation(LinearLayout.VERTICAL);
        edit = new EditText(host);
        screen.addView(edit);
        host.setContentView(screen);
        edit.requestFocus();
        ime = Robolectric.buildService(TestIME.class).create().get();
        // The connection comes from the EditText itself, so every commit or key event lands in
        // edit.
        ime.ic = edit.onCreateInputConnection(new EditorInfo());
        view = ime.onCreateInputView();
        // Adding the input view to the laid-out screen gives it a size and makes isShown()
        // meaningful for the click helper.
        screen.addView(view); // shown in a window, as the system shows the keyboard
        // Runs the per-input setup (layout, background, panels) that later assertions depend on.
        ime.onStartInputView(ime.info, false);
    }

    // ---- helpers ----

    private SharedPreferences prefs() { return app.getSharedPreferences("photo_keyboard", 0); }

    private String text() { return edit.getText().toString(); }

    private void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /** Clicks a button the user can see. */
    private void click(int id) {
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // clicking a button on a hidden panel fails here.
        assertTrue(view.findViewById(id).isShown());
        assertTrue(view.findViewById(id).performClick());
        // idle(0) runs only work already due, without advancing the clock.
        idle(0);
    }

    private int vis(int id) { return view.findViewById(id).getVisibility(); }

    private Keyboard.Key key(String label) {
        for (Keyboard.Key k : ime.keyboard.getKeys()) {
            if (k.label != null && label.equals(k.label.toString())) return k;
        }
        // The failure message lists every label/code pair, which makes a missing or renamed key
        // easy to spot.
        throw new AssertionError("no key " + label + " in " + labels(ime.keyboard));
    }

    /** As KeyboardView dispatches a key: press, (held for holdMs), text or code, release. */
    private void press(Keyboard.Key k, long holdMs) {
        // codes[0] is the key's primary code, which the service receives on press and release.
        int code = k.codes[0];
        ime.onPress(code);
        // The hold time passes between press and key, so any delayed long-press work scheduled by
        // onPress gets the chance to run.
        idle(holdMs);
        if (k.text != null) ime.onText(k.text); else ime.onKey(code, k.codes);
        ime.onRelease(code);
        idle(0);
    }

    private void tap(String... labels) { for (String l : labels) press(key(l), 0); }

    private static List<String> labels(Keyboard kb) {
        List<String> out = new ArrayList<>();
        // Pairs each label with its primary code, so a layout comparison also catches keys that
        // look alike but send different codes.
        for (Keyboard.Key k : kb.getKeys()) out.add(k.label + "/" + k.codes[0]);
        return out;
    }

    private void assertLayout(int xml) {
        // Compares against a freshly parsed copy of the expected XML, then checks that the view
        // shows the very keyboard the service holds.
        assertEquals(labels(new Keyboard(ime, xml)), labels(ime.keyboard));
        assertSame(ime.keyboard, SimpleIME.keyboardView.getKeyboard());
    }

    /**
     * The language id is position + 1; an unknown name gives indexOf -1 and therefore 0.
     */
    private int langId(String name) { return Arrays.asList(EmojiHelper.LANGUAGES).indexOf(name) + 1; }

    private View row(ListView list, String title) {
        // Idles first so the list has laid out rows for any data that just changed.
        idle(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            if (title.equals(((TextView) r.findViewById(R.id.tv_title)).getText().toString())) return r;
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Returns 0 for a null drawable; otherwise the resource id the shadow recorded when the
     * drawable was loaded.
     */
    private static int resOf(Drawable d) { return d == null ? 0 : shadowOf(d).getCreatedFromResId(); }

    // ---- jobs ----

    @Test
    public void serviceCreatesItsViewAndStartInputShowsTheKeyArea() {
        // The static keyboardView is the keyboard widget inside the service's own input view.
        assertSame(view.findViewById(R.id.keyboard), SimpleIME.keyboardView);
        click(R.id.iv_emoji);
        // Opening the emoji panel and then starting input again must reset the panels to the plain
        // key area with the qwerty layout.
        ime.onStartInputView(ime.info, false);
        assertEquals(View.VISIBLE, vis(R.id.ll_keyboard));
        assertEquals(View.VISIBLE, vis(R.id.ll_custom_kbd));
        assertEquals(View.GONE, vis(R.id.ll_default_msg));
        assertEquals(View.GONE, vis(R.id.ll_more_setting));
        assertEquals(View.GONE, vis(R.id.rel_emoji));
        assertLayout(R.xml.qwerty);
        assertSame(ime.ic, SimpleIME.currentInputConnection);
    }

    @Test
    public void lettersAndSpaceTypeWhatTheyShow() {
        // The "Space" key types one space.
        tap("h", "i", "Space", "m");
        assertEquals("hi m", text());
    }

    @Test
    public void shiftTypesOneCapitalThenBackToQwerty() {
        // Shift shows capitals for a single key and then returns to qwerty on its own.
        tap("⇧");
        assertLayout(R.xml.eng_qwerty_captial);
        tap("H");
        assertLayout(R.xml.qwerty);
        tap("i");
        assertEquals("Hi", text());
    }

    @Test
    public void capsLockKeepsCapitalsUntilAbc() {
        // Caps lock keeps the capital layout through several keys until "abc" is pressed.
        tap("CAPS", "O", "K");
        assertLayout(R.xml.eng_qwert_cap_lock);
        tap("abc", "a");
        assertLayout(R.xml.qwerty);
        assertEquals("OKa", text());
    }

    @Test
    public void deleteRemovesACharacter() {
        tap("a", "b", "Del");
        assertEquals("a", text());
    }

    @Test
    public void doneSendsEnterOrTheEditorAction() {
        int[] action = {0};
        // Records the last editor action; returning false for IME_NULL lets a plain Enter key
        // event go on to the field.
        edit.setOnEditorActionListener((v, id, e) -> { action[0] = id; return id != EditorInfo.IME_NULL; });
        int[] released = {0};
        edit.setOnKeyListener((v, code, e) -> { if (e.getAction() == KeyEvent.ACTION_UP) released[0]++; return false; });
        // With no action in imeOptions, Enter inserts a newline by sending a full key press.
        tap("a", "Enter");
        assertEquals("a\n", text());
        assertEquals(1, released[0]); // a whole Enter: down, then up
        ime.info.imeOptions = EditorInfo.IME_ACTION_SEARCH;
        tap("Enter");
        // With a search action set, Enter performs that action and adds no text.
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
        assertEquals("a\n", text());
    }

    @Test
    public void symbolPagesSwitchAndTypeNothingThenBack() {
        // "?123" and "#+=" move between the two symbol pages, and no page switch types anything.
        tap("?123");
        assertLayout(R.xml.sym_qwerty1);
        tap("#+=");
        assertLayout(R.xml.sym_qwerty2);
        tap("?123");
        assertLayout(R.xml.sym_qwerty1);
        assertEquals("", text());
        tap("$", "abc");
        assertLayout(R.xml.qwerty);
        assertEquals("$", text());
    }

    @Test
    public void digitTapTypesItAndTwoSecondHoldTypesItsHotKey() {
        // Stores the hot key text for digit 5.
        prefs().edit().putString("ed5", "on my way").commit();
        click(R.id.iv_digit);
        // A 100 ms press types just the digit.
        press(key("5"), 100);
        assertEquals("5", text());
        // A 2000 ms hold types only the hot key text, without a second "5", so the field reads
        // "5on my way".
        press(key("5"), 2000);
        assertEquals("5on my way", text());
    }

    @Test
    public void choosingALanguageLoadsItsLayoutAndPageKeysSwitch() {
        // Enabling Russian in the table makes it appear in the selected-language panel beside
        // English.
        ime.emojiHelper.updateLanguage(langId("Russian"), 1);
        click(R.id.iv_more_setting);
        click(R.id.iv_s_language);
        row(ime.selectedLanguageList, "Russian").performClick();
        click(R.id.iv_show_more_setting);
        assertLayout(R.xml.russian1);
        // "й" is typed, then "1/2" and "2/2" switch between the two Russian pages.
        tap("й", "1/2");
        assertLayout(R.xml.russian2);
        tap("2/2");
        assertLayout(R.xml.russian1);
        // Leaving the symbol page with "abc" returns to the chosen language's layout, not to
        // qwerty.
        tap("?123", "abc");
        assertLayout(R.xml.russian1);
        assertEquals("й", text());
    }

    @Test
    public void digitButtonTogglesThe123Layout() {
        click(R.id.iv_digit);
        assertLayout(R.xml.qwerty_123);
        // While the 123 layout is on, the iv_123 button shows the iv_km_123_2 image.
        assertEquals(R.mipmap.iv_km_123_2, resOf(((ImageView) view.findViewById(R.id.iv_123)).getDrawable()));
        click(R.id.iv_digit);
        assertLayout(R.xml.qwerty);
    }

    @Test
    public void emojiTabsMoveThePagerAndATapTypesTheEmoji() {
        click(R.id.iv_emoji);
        assertEquals(View.VISIBLE, vis(R.id.rel_emoji));
        assertEquals(View.GONE, vis(R.id.ll_keyboard));
        int[] tabs = {R.id.ll_e1, R.id.ll_e2, R.id.ll_e3, R.id.ll_e4, R.id.ll_e5, R.id.ll_e6, R.id.ll_e7, R.id.ll_e8, R.id.ll_e9};
        int on = app.getColor(R.color.emoji_selected);
        // Walking from the last tab to the first makes the first click a real change away from the
        // default tab.
        for (int t = tabs.length - 1; t >= 0; t--) {
            click(tabs[t]);
            assertEquals(t, ime.emojiPager.getCurrentItem());
            for (int i = 0; i < tabs.length; i++) {
                // Exactly the clicked tab carries the selected colour; every other tab has a
                // different background colour.
                assertEquals(i == t, ((ColorDrawable) view.findViewById(tabs[i]).getBackground()).getColor() == on);
            }
        }
        click(R.id.ll_e4);
        idle(1000); // the pager scrolls to the page on the next frame drawn
        // Drawing the view once lets the pager run its scroll before the offset is read.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        idle(0);
        ViewPager pager = ime.emojiPager;
        // Page index 3 (tab ll_e4) is at 3 × pager width; a 1080 px pager, for example, scrolls to
        // 3240.
        assertEquals(3 * pager.getWidth(), pager.getScrollX());
        GridView grid = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the scroll offset is the one on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) grid = (GridView) pager.getChildAt(i);
        }
        View cell = grid.getChildAt(2);
        cell.performClick();
        // Tapping the third cell types exactly the text that cell shows.
        assertEquals(((TextView) cell.findViewById(R.id.tv_title)).getText().toString(), text());
        click(R.id.iv_kbd);
        assertEquals(View.GONE, vis(R.id.rel_emoji));
        assertEquals(View.VISIBLE, vis(R.id.ll_keyboard));
    }

    @Test
    public void messagesPanelListsSavedMessagesAndATapTypesOne() {
        for (String m : new String[]{"hello", "see you"}) {
            ContentValues v = new ContentValues();
            v.put("cat_name", m);
            // Messages are written straight into the category table, so the panel must read them
            // from the database.
            ime.emojiHelper.getWritableDatabase().insert("category", null, v);
        }
        click(R.id.iv_status);
        assertEquals(View.VISIBLE, vis(R.id.ll_default_msg));
        assertEquals(View.GONE, vis(R.id.ll_custom_kbd));
        idle(0);
        // The message inserted later, with the higher id, is listed first.
        assertEquals("see you", ((TextView) ime.defaultMsgList.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        row(ime.defaultMsgList, "hello").performClick();
        assertEquals("hello", text());
        click(R.id.iv_status);
        assertEquals(View.GONE, vis(R.id.ll_default_msg));
        assertEquals(View.VISIBLE, vis(R.id.ll_custom_kbd));
        click(R.id.iv_status);
        assertEquals(2, ime.defaultMsgList.getAdapter().getCount()); // reopening lists each once
    }

    @Test
    public void moreSettingsPanelOpensAndCloses() {
        click(R.id.iv_more_setting);
        assertEquals(View.VISIBLE, vis(R.id.ll_more_setting));
        assertEquals(View.GONE, vis(R.id.ll_custom_kbd));
        click(R.id.iv_more_setting);
        assertEquals(View.GONE, vis(R.id.ll_more_setting));
        assertEquals(View.VISIBLE, vis(R.id.ll_custom_kbd));
    }

    @Test
    public void selectedLanguagePanelListsEnabledOnesAndMarksThePick() {
        // Greek is enabled in the table; English is on by default.
        ime.emojiHelper.updateLanguage(langId("Greek"), 1);
        click(R.id.iv_more_setting);
        click(R.id.iv_s_language);
        assertEquals(View.VISIBLE, vis(R.id.ll_selected_language));
        assertEquals(View.GONE, vis(R.id.ll_more_setting));
        ListView list = ime.selectedLanguageList;
        assertEquals(Arrays.asList("English", "Greek"), Arrays.asList(list.getAdapter().getItem(0), list.getAdapter().getItem(1)));
        assertEquals(2, list.getAdapter().getCount());
        row(list, "Greek").performClick();
        assertEquals("Greek", prefs().getString("selected_language", ""));
        // selected_lang_id stores the layout XML resource of the pick, not the language id.
        assertEquals(R.xml.greek1, prefs().getInt("selected_lang_id", 0));
        int mark = R.id.iv_lang_selected;
        // After the pick, only the Greek row shows the selected image, and the English row shows
        // the unselected one.
        assertEquals(R.mipmap.iv_r_select, resOf(((ImageView) row(list, "Greek").findViewById(mark)).getDrawable()));
        assertEquals(R.mipmap.iv_r_unselect, resOf(((ImageView) row(list, "English").findViewById(mark)).getDrawable()));
    }

    private void assertOpens(int button, Class<?> screen) {
        click(button);
        // Reads from the application shadow because the service, not an activity, starts the
        // screen.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0); // started from a service
    }

    @Test
    public void moreSettingsAndSearchButtonsOpenTheirScreens() {
        assertOpens(R.id.iv_google_search, GoogleSearch.class);
        assertOpens(R.id.iv_voice_search, VoiceSearch.class);
        assertOpens(R.id.iv_home_setting, MainPage.class);
        click(R.id.iv_more_setting);
        assertOpens(R.id.ll_hot_keys, HotKeys.class);
        assertOpens(R.id.ll_themes, Theme.class);
        assertOpens(R.id.ll_set_image, Photo.class);
        assertOpens(R.id.ll_set_icon, KeyIcon.class);
        assertOpens(R.id.iv_s_setting, MainPage.class);
        click(R.id.iv_s_language);
        assertOpens(R.id.iv_s_add_languages, Languages.class);
    }

    @Test
    public void backgroundComesFromThemeColourOrPhotoWithTheDarkOverlay() {
        // With a photo uri stored, the test expects bg2 on the background view and the dark
        // overlay at 40 / 100 = 0.4 alpha.
        prefs().edit().putString("bg_uri", "file:///sdcard/p.jpg").putInt("dark_bg_transparancy", 40).commit();
        ime.onStartInputView(ime.info, false);
        assertEquals(R.mipmap.bg2, resOf(ime.kenBurnsView.getDrawable()));
        assertEquals(0.4f, ime.darkImage.getAlpha(), 0.001f);
        assertEquals(View.VISIBLE, ime.darkImage.getVisibility());
        // An empty uri with theme_bg set shows that theme image.
        prefs().edit().putString("bg_uri", "").putInt("theme_bg", R.mipmap.bg5).commit();
        ime.onStartInputView(ime.info, false);
        assertEquals(R.mipmap.bg5, resOf(ime.kenBurnsView.getDrawable()));
        // With theme_bg 0 and a colour stored, the background is that solid colour and no image is
        // drawn.
        prefs().edit().putInt("theme_bg", 0).putInt("bg_color", 0xFF336699).commit();
        ime.onStartInputView(ime.info, false);
        assertEquals(0xFF336699, ((ColorDrawable) ime.kenBurnsView.getBackground()).getColor());
        assertNull(ime.kenBurnsView.getDrawable());
    }

    @Test
    public void landscapeUsesTheTwoSettings() {
        // Portrait reads bg_color; landscape reads the keys ending in 2, so 0xFF222222 and 70,
        // which gives 0.7 alpha.
        prefs().edit().putInt("bg_color", 0xFF111111).putInt("bg_color2", 0xFF222222).putInt("dark_bg_transparancy2", 70).commit();
        Configuration c = new Configuration(app.getResources().getConfiguration());
        c.orientation = Configuration.ORIENTATION_LANDSCAPE;
        ime.onConfigurationChanged(c);
        assertEquals(0xFF222222, ((ColorDrawable) ime.kenBurnsView.getBackground()).getColor());
        assertEquals(0.7f, ime.darkImage.getAlpha(), 0.001f);
        // Starting input again while in landscape keeps using the landscape values.
        ime.onStartInputView(ime.info, false);
        assertEquals(0xFF222222, ((ColorDrawable) ime.kenBurnsView.getBackground()).getColor());
        // In landscape, keys are drawn with key_bg2 and text_color2.
        prefs().edit().putInt("key_bg2", R.mipmap.k7).putInt("text_color2", 0xFFFF0000).commit();
        assertKeysDrawnWith("mipmap/k7", 0xFFFF0000);
        c.orientation = Configuration.ORIENTATION_PORTRAIT;
        // Rotating back to portrait switches the background to bg_color again.
        ime.onConfigurationChanged(c);
        assertEquals(0xFF111111, ((ColorDrawable) ime.kenBurnsView.getBackground()).getColor());
    }

    /** Draws the key view on a bitmap (legacy graphics: the canvas records what is drawn). */
    private void assertKeysDrawnWith(String keyBg, int textColor) {
        idle(0);
        CustomKeyboardview kv = SimpleIME.keyboardView;
        Canvas canvas = new Canvas(Bitmap.createBitmap(kv.getWidth(), kv.getHeight(), Bitmap.Config.ARGB_8888));
        kv.draw(canvas);
        ShadowCanvas sc = shadowOf(canvas);
        int keys = ime.keyboard.getKeys().size();
        // split with limit -1 keeps trailing empty pieces, so pieces − 1 counts the occurrences:
        // "a k5 b k5" gives three pieces, which is two draws, so each key must draw its background
        // once.
        assertEquals(keys, sc.getDescription().split(keyBg, -1).length - 1);
        // Each key must draw exactly one label.
        assertEquals(keys, sc.getTextHistoryCount());
        for (int i = 0; i < keys; i++) assertEquals(textColor, sc.getDrawnTextEvent(i).paint.getColor());
    }

    @Test
    public void keysDrawWithKeyBgAndTextColour() {
        // With nothing stored, keys use k13 and white text.
        assertKeysDrawnWith("mipmap/k13", 0xFFFFFFFF);
        prefs().edit().putInt("key_bg", R.mipmap.k5).putInt("text_color", 0xFF00FF00).commit();
        assertKeysDrawnWith("mipmap/k5", 0xFF00FF00);
    }

    @Test
    public void vibrationAndSoundFollowTheirSettings() {
        // "vibrator" is the name of the standard vibrator service.
        Vibrator vibrator = (Vibrator) app.getSystemService("vibrator");
        prefs().edit().putBoolean("viberation", false).putBoolean("sound", false).commit();
        tap("a");
        // 0 ms means no vibrate call ran; once enabled, one tap vibrates for 50 ms and starts the
        // click sound.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        assertFalse(ime.clickSound.isPlaying());
        prefs().edit().putBoolean("viberation", true).putBoolean("sound", true).commit();
        tap("a");
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        assertTrue(ime.clickSound.isPlaying());
    }

    // ---- the rules these rest on ----

    @Test
    public void everyLayoutTypesWhatItsKeysShowAndItsSwitchKeysTypeNothing() throws Exception {
        // Walks every layout resource generated in R.xml, skipping the field named "method".
        for (Field f : R.xml.class.getFields()) {
            if (f.getName().equals("method")) continue;
            int xml = f.getInt(null);
            ime.loadKeyboard(xml);
            // Loads the layout in the service, then walks a separately parsed copy, so switching
            // layouts mid-loop does not disturb the iteration.
            for (Keyboard.Key k : new Keyboard(ime, xml).getKeys()) {
                int c = k.codes[0];
                // Delete, done and capital-letter codes A to Z are not checked by this sweep.
                if (c == Keyboard.KEYCODE_DELETE || c == Keyboard.KEYCODE_DONE || (c >= 'A' && c <= 'Z')) continue;
                // Clears the field before each key so the text holds only what that key typed.
                edit.setText("");
                List<String> before = labels(ime.keyboard);
                press(k, 0);
                String where = f.getName() + " " + k.label + "/" + c;
                if (c >= 5001 && c <= 6044) { // the layout-switch codes
                    assertEquals(where, "", text());
                    assertNotEquals(where, before, labels(ime.keyboard));
                    // Reloads the layout under test after a switch key, so the following keys are
                    // pressed on the right keyboard.
                    ime.loadKeyboard(xml);
                } else {
                    // Every other key types its label, except code 32, which types a single space
                    // whatever its label reads.
                    assertEquals(where, c == ' ' ? " " : k.label.toString(), text());
                }
            }
        }
    }

    @Test
    public void everyLanguageInTheListLoadsALayout() {
        // Enables every language, with ids running from 1 to the length of LANGUAGES.
        for (int id = 1; id <= EmojiHelper.LANGUAGES.length; id++) ime.emojiHelper.updateLanguage(id, 1);
        click(R.id.iv_more_setting);
        click(R.id.iv_s_language);
        ListView list = ime.selectedLanguageList;
        assertEquals(EmojiHelper.LANGUAGES.length, list.getAdapter().getCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convert view builds a row for each position, including rows off
            // screen, and clicks it.
            list.getAdapter().getView(i, null, list).performClick();
            int xml = prefs().getInt("selected_lang_id", 0);
            // Every language must map to a nonzero layout resource.
            assertNotEquals(list.getAdapter().getItem(i).toString(), 0, xml);
            // Starting input again loads the stored layout, which must match the one parsed from
            // that resource.
            ime.onStartInputView(ime.info, false);
            assertLayout(xml);
        }
    }

    @Test
    public void deleteRemovesAWholeEmojiAndNothingFromAnEmptyField() {
        // Delete on an empty field leaves it empty.
        tap("Del");
        assertEquals("", text());
        // 0x1F600 lies above 0xFFFF and so takes two UTF-16 chars; one Del removes both and leaves
        // "a".
        ime.ic.commitText("a" + SimpleIME.toEmojiString(0x1F600), 1);
        tap("Del");
        assertEquals("a", text());
    }

    private void touch(int id, int action, long holdMs) {
        long t = SystemClock.uptimeMillis();
        // Touches at (1, 1), inside the view, then lets holdMs pass on the looper.
        view.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
        idle(holdMs);
    }

    @Test
    public void spaceAndDeleteBarsRepeatWhileHeldAndStopOnRelease() {
        // A 250 ms hold of the space bar is expected to type three spaces, and the 500 ms after
        // release must add none.
        touch(R.id.iv_space, MotionEvent.ACTION_DOWN, 250);
        touch(R.id.iv_space, MotionEvent.ACTION_UP, 500);
        assertEquals("   ", text());
        // A 150 ms hold of the delete bar removes two of the three spaces.
        touch(R.id.iv_delete, MotionEvent.ACTION_DOWN, 150);
        touch(R.id.iv_delete, MotionEvent.ACTION_UP, 500);
        assertEquals(" ", text());
        // a touch the system cancels stops the repeat as a release does
        for (int id : new int[]{R.id.iv_space, R.id.iv_delete, R.id.iv_enter}) {
            // Each bar acts once on down: space makes "  ", delete takes it back to " ", and enter
            // gives " \n"; the cancel stops any further repeat.
            touch(id, MotionEvent.ACTION_DOWN, 0);
            touch(id, MotionEvent.ACTION_CANCEL, 500);
        }
        assertEquals(" \n", text());
        // an editor that gives no text before the cursor: nothing to delete
        ime.ic = new InputConnectionWrapper(ime.ic, false) {
            @Override public CharSequence getTextBeforeCursor(int n, int flags) { return null; }
        };
        ime.onStartInputView(ime.info, false);
        touch(R.id.iv_delete, MotionEvent.ACTION_DOWN, 0);
        touch(R.id.iv_delete, MotionEvent.ACTION_UP, 0);
        // Delete with null text before the cursor changes nothing and raises no error.
        assertEquals(" \n", text());
    }
}
