/*
 * Robolectric tests that drive Photo and its two theme pages through real clicks, dialogs, touches
 * and activity results, then check the SharedPreferences file photo_keyboard and the preview
 * views. The helpers share the main-looper shadow: click, pick and frame idle it so posted work
 * runs. answerPermission and pickAndCrop replay the permission request, the image picker and Crop
 * as result round trips. reset clears Photo's static uris before each test. Several tests also
 * check that one page never writes the other page's keys.
 */
package com.pelvotro.iOSaza.sndf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.keyboard.theme.KeyboardThemeFragment;
import app.keyboard.theme.KeyboardThemeFragment2;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import javax.imageio.ImageIO;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import com.flask.colorpicker.ColorPickerView;

/** The customize screen (Photo) and its two pages: page 0 writes the plain keys, page 1 the "2" keys. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeTest {
    /**
     * Extras that the permission request intent carries; answerPermission reads the names and
     * builds a system-style answer from both extras.
     */
    static final String PERM_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    static final String PERM_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /**
     * Opaque ARGB colours that the picker's outer ring gives at hues 0, 120 and 240 degrees, which
     * pick reaches with j = 0, 4 and 8.
     */
    static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF;
    final ShadowLooper main = shadowOf(Looper.getMainLooper());
    SharedPreferences prefs;
    Photo photo;

    @Before
    public void reset() {
        // Photo keeps these uris in static fields that outlive each activity, so without this a
        // previous test's pick or crop would leak into the next test.
        Photo.selectedUri = null;
        Photo.pendingUri = null;
        // Mode 0 is MODE_PRIVATE. This is the file the pages write, so tests can preset and read
        // settings in it directly.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", 0);
    }

    @After
    public void dropGlide() {
        // Glide keeps a process-wide instance, and tearing it down stops decodes from one test
        // reaching the next.
        Glide.tearDown();
    }

    /** Starts Photo and lets its pager be built (200 ms after onCreate). */
    void open() {
        photo = Robolectric.buildActivity(Photo.class).setup().get();
        main.idleFor(Duration.ofMillis(200));
    }

    <T extends Fragment> T page(Class<T> c) {
        for (Fragment f : photo.getSupportFragmentManager().getFragments()) {
            // Returns the first attached fragment of that class. The AssertionError names the
            // missing page instead of letting a NullPointerException come later.
            if (c.isInstance(f)) return c.cast(f);
        }
        throw new AssertionError("no page " + c.getSimpleName());
    }

    View root0() { return page(KeyboardThemeFragment.class).getView(); }

    View root1() { return page(KeyboardThemeFragment2.class).getView(); }

    void click(View v) {
        // performClick returns true only when a click listener ran, so an unbound view fails here.
        // The idle then runs what the click posted, such as dialogs and toasts.
        assertTrue(v.performClick());
        main.idle();
    }

    static View find(View v, Class<?> c) {
        // Searches depth-first and returns the first match in child order, or null when there is
        // none. pick uses it to reach the ColorPickerView inside a dialog.
        if (c.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), c);
                if (r != null) return r;
            }
        }
        return null;
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Builds a one-pointer event whose down time equals its event time. The event comes from a
        // pool, so it is recycled once dispatched.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Throws ClassCastException, failing the test, when the background is not a plain colour
     * drawable.
     */
    static int bgColor(View v) { return ((ColorDrawable) v.getBackground()).getColor(); }

    /**
     * Gives the resource id Robolectric recorded for the drawable, or -1 for a drawable not loaded
     * from a resource.
     */
    static int resId(Drawable d) { return shadowOf(d).getCreatedFromResId(); }

    /** Opens the colour picker of a row and taps the outer-ring swatch at hue 30 * j degrees. */
    void pick(View row, int j) {
        click(row);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        View picker = find(d.getWindow().getDecorView(), ColorPickerView.class);
        float cx = picker.getWidth() / 2f, cy = picker.getHeight() / 2f;
        // r is 6/6.5 of half the shorter side, and angle a runs clockwise from 12 o'clock. For j =
        // 4, a is 120 degrees, giving x = cx + 0.87r and y = cy + 0.5r, at the lower right.
        double r = Math.min(cx, cy) / 6.5 * 6, a = Math.PI * j / 6;
        float x = cx + (float) (r * Math.sin(a)), y = cy - (float) (r * Math.cos(a));
        // A down and an up at the same point count as a tap on that swatch. The idle lets the
        // selection listener commit and redraw.
        touch(picker, MotionEvent.ACTION_DOWN, x, y);
        touch(picker, MotionEvent.ACTION_UP, x, y);
        main.idle();
    }

    /** Drags the dial from 12 o'clock to the given clock angle (degrees). */
    static void drag(View dial, double degrees) {
        float cx = dial.getWidth() / 2f, cy = dial.getHeight() / 2f, a = (float) Math.toRadians(degrees);
        // The end point lies on the ellipse with radii cx and cy. So 90 degrees lands at the right
        // edge (2cx, cy) and 180 degrees at the bottom centre (cx, 2cy).
        float x = cx + cx * (float) Math.sin(a), y = cy - cy * (float) Math.cos(a);
        // Presses at the top centre, makes one move straight to the target and lifts there.
        // Callers read the stored value with no looper idle in between.
        touch(dial, MotionEvent.ACTION_DOWN, cx, 0);
        touch(dial, MotionEvent.ACTION_MOVE, x, y);
        touch(dial, MotionEvent.ACTION_UP, x, y);
    }

    static File png(int w, int h) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + w + "x" + h + ".png");
        // Writes a black RGB picture. Putting the size in the name keeps different sizes in
        // separate files.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    static File appFolder() {
        // The place where the tests check that Photo and Crop save: external storage plus
        // app_name.
        return new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    /**
     * Glide decodes the stored picture on its own threads and posts the result to the main looper:
     * run the looper as results come in (up to about 5 s) until the preview no longer shows the
     * bg1 placeholder but a decoded picture (a bitmap made from no resource: id -1).
     */
    void assertDecodedPicture(ImageView preview) {
        ShadowPausedLooper paused = Shadow.extract(Looper.getMainLooper());
        for (int i = 0; i < 50 && !(preview.getDrawable() instanceof BitmapDrawable && resId(preview.getDrawable()) == -1); i++) {
            // poll waits up to 100 ms for work posted from other threads, and idle then runs it.
            paused.poll(100);
            main.idle();
        }
        // Asserted again after the loop, so a timeout fails here instead of passing silently.
        assertTrue(preview.getDrawable() instanceof BitmapDrawable);
        assertEquals(-1, resId(preview.getDrawable()));
    }

    /**
     * Answers the pending storage-permission request as the system does, through the activity's
     * result; null grants stand for an interrupted request (empty answer).
     */
    void answerPermission(int[] grants) {
        IntentForResult req = shadowOf(photo).getNextStartedActivityForResult();
        // Robolectric delivers permission requests as an activity started for result with this
        // action. The checks pin request code 1 and exactly one permission.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", req.intent.getAction());
        assertEquals(1, shadowOf(photo).getLastRequestedPermission().requestCode);
        String[] perms = req.intent.getStringArrayExtra(PERM_NAMES);
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, perms);
        // Cancelled with no data mimics an interrupted request. Otherwise the reply carries the
        // names back with one grant code each.
        shadowOf(photo).receiveResult(req.intent, grants == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                grants == null ? null : new Intent().putExtra(PERM_NAMES, perms).putExtra(PERM_RESULTS, grants));
        main.idle();
        // The answer itself starts nothing: even a grant does not open the picker, which waits for
        // the next tap on Change image.
        assertNull(shadowOf(photo).getNextStartedActivityForResult());
    }

    /** Change image on a page once the permission is held: picker, Crop's Next, back to the page. */
    Uri pickAndCrop(View root, Uri picked) {
        click(root.findViewById(R.id.iv_change_image));
        // The permission is already held here, so the tap goes straight to the system picker for
        // any image type.
        IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        IntentForResult crop = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(Crop.class.getName(), crop.intent.getComponent().getClassName());
        // Robolectric does not launch started activities, so Crop is built here from the exact
        // intent Photo sent.
        Crop c = Robolectric.buildActivity(Crop.class, crop.intent).setup().get();
        c.findViewById(R.id.iv_next).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // Read before Crop's result is delivered, because Photo clears pendingUri once it uses it.
        Uri saved = Photo.pendingUri;
        // No data is passed back, because Photo takes the saved picture from pendingUri, not from
        // the result intent.
        shadowOf(photo).receiveResult(crop.intent, Activity.RESULT_OK, null);
        main.idle();
        return saved;
    }

    @Test
    public void thumbnailSetsThemeAndClearsColourAndPicture() {
        open();
        prefs.edit().putInt("bg_color", RED).putString("bg_uri", "file:///a.png")
                .putInt("bg_color2", RED).putString("bg_uri2", "file:///b.png").commit();
        ViewGroup strip0 = root0().findViewById(R.id.ll_horizontal_view);
        // Thumbnail ids count from 0 while the resources start at bg1, so id 9 is bg10.
        click(strip0.findViewById(9));
        assertEquals(R.mipmap.bg10, prefs.getInt("theme_bg", 0));
        // The defaults of -1 and null mean that 0 and an empty string prove the thumbnail wrote
        // these keys, rather than leaving them unset.
        assertEquals(0, prefs.getInt("bg_color", -1));
        assertEquals("", prefs.getString("bg_uri", null));
        assertEquals(R.mipmap.bg10, resId(((ImageView) root0().findViewById(R.id.iv_kbd_bg)).getDrawable()));
        // Page 0's thumbnail leaves page 1's theme_bg2 alone; the reverse is checked at the end.
        assertEquals(0, prefs.getInt("theme_bg2", 0));

        ViewGroup strip1 = root1().findViewById(R.id.ll_horizontal_view);
        click(strip1.findViewById(0));
        assertEquals(R.mipmap.bg1, prefs.getInt("theme_bg2", 0));
        assertEquals(0, prefs.getInt("bg_color2", -1));
        assertEquals("", prefs.getString("bg_uri2", null));
        assertEquals(R.mipmap.bg1, resId(((ImageView) root1().findViewById(R.id.iv_kbd_bg)).getDrawable()));
        assertEquals(R.mipmap.bg10, prefs.getInt("theme_bg", 0));
    }

    @Test
    public void keyPictureDialogSetsKeyAndCloses() {
        open();
        // Each case is page, grid position and expected key resource: page 0 at position 5 gives
        // k06, and page 1 at position 12 gives k4.
        int[][] cases = {{0, 5, R.mipmap.k06}, {1, 12, R.mipmap.k4}};
        for (int[] c : cases) {
            View root = c[0] == 0 ? root0() : root1();
            click(root.findViewById(R.id.iv_key_icon));
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            GridView grid = d.findViewById(R.id.grid_key_bg);
            // The child view, position and id are all the tapped grid index, as AdapterView passes
            // them to the item click listener.
            grid.performItemClick(grid.getChildAt(c[1]), c[1], c[1]);
            main.idle();
            assertFalse(d.isShowing());
            assertEquals(c[2], prefs.getInt(c[0] == 0 ? "key_bg" : "key_bg2", 0));
            assertEquals(c[2], resId(((ImageView) root.findViewById(R.id.iv_k1)).getDrawable()));
            assertEquals("Key Set Successfully", ShadowToast.getTextOfLatestToast());
        }
        // Page 1's pick wrote only key_bg2, so page 0's key_bg still holds k06.
        assertEquals(R.mipmap.k06, prefs.getInt("key_bg", 0));
    }

    @Test
    public void colourPickersStoreTheirValuesAndRedrawThePreviews() {
        open();
        // Both themes are preset to bg2, so the later 0 shows that the colour pick cleared them.
        prefs.edit().putInt("theme_bg", R.mipmap.bg2).putInt("theme_bg2", R.mipmap.bg2).commit();
        View r0 = root0(), r1 = root1();
        pick(r0.findViewById(R.id.iv_bg_color), 0);
        assertEquals(RED, prefs.getInt("bg_color", 0));
        assertEquals(0, prefs.getInt("theme_bg", -1));
        assertEquals(RED, bgColor(r0.findViewById(R.id.keycolorshown)));
        assertEquals(RED, bgColor(r0.findViewById(R.id.iv_kbd_bg)));
        // j = 4 is 120 degrees, which is green.
        pick(r0.findViewById(R.id.iv_key_color), 4);
        assertEquals(GREEN, prefs.getInt("text_color", 0));
        assertEquals(GREEN, bgColor(r0.findViewById(R.id.fntcolor)));
        assertEquals(GREEN, ((TextView) r0.findViewById(R.id.tv_k1)).getCurrentTextColor());

        pick(r1.findViewById(R.id.iv_bg_color), 8);
        assertEquals(BLUE, prefs.getInt("bg_color2", 0));
        assertEquals(0, prefs.getInt("theme_bg2", -1));
        assertEquals(BLUE, bgColor(r1.findViewById(R.id.keycolorshown)));
        assertEquals(BLUE, bgColor(r1.findViewById(R.id.iv_kbd_bg)));
        pick(r1.findViewById(R.id.iv_key_color), 0);
        assertEquals(RED, prefs.getInt("text_color2", 0));
        assertEquals(RED, bgColor(r1.findViewById(R.id.fntcolor)));
        assertEquals(RED, ((TextView) r1.findViewById(R.id.tv_k1)).getCurrentTextColor());
        // Page 1's picks left page 0's background and text colours as they were set earlier.
        assertEquals(RED, prefs.getInt("bg_color", 0));
        assertEquals(GREEN, prefs.getInt("text_color", 0));
    }

    @Test
    public void darkDialChangesOverlayAndStoresIt() {
        open();
        // A quarter turn stores 25 and sets the dark overlay's alpha to 25 / 100 = 0.25. The half
        // turn below gives 50 and 0.5.
        drag(root0().findViewById(R.id.sb_dark_bg), 90);
        assertEquals(25, prefs.getInt("dark_bg_transparancy", 0));
        assertEquals(0.25f, root0().findViewById(R.id.iv_kbd_dark_bg).getAlpha(), 1e-6);
        drag(root1().findViewById(R.id.sb_dark_bg), 180);
        assertEquals(50, prefs.getInt("dark_bg_transparancy2", 0));
        assertEquals(0.5f, root1().findViewById(R.id.iv_kbd_dark_bg).getAlpha(), 1e-6);
        assertEquals(25, prefs.getInt("dark_bg_transparancy", 0));
    }

    @Test
    public void changeImageAsksPermissionThenPicksAndCropsTheBackground() throws Exception {
        open();
        // These preset values must be reset to 0 by the later picture choices.
        prefs.edit().putInt("theme_bg", R.mipmap.bg3).putInt("bg_color2", RED).commit();
        click(root0().findViewById(R.id.iv_change_image));
        // A denial only shows a toast. first_time_permission stays false, so the next tap asks
        // again.
        answerPermission(new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please Allow Permission to Set Photo on Keyboard", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("first_time_permission", false));
        click(root1().findViewById(R.id.iv_change_image));
        answerPermission(new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(prefs.getBoolean("first_time_permission", false));
        // Granting also creates the app folder that Crop saves into.
        assertTrue(appFolder().isDirectory());

        // A picture the picker may hand back. (A file or content uri would do on a device; under
        // Robolectric's default graphics ImageView.setImageURI cannot decode those.)
        Uri picked = Uri.parse("android.resource://" + photo.getPackageName() + "/" + R.mipmap.bg5);
        Uri saved0 = pickAndCrop(root0(), picked);
        assertEquals(saved0.toString(), prefs.getString("bg_uri", ""));
        // Page 0 is checked for a cleared theme and page 1, below, for a cleared background
        // colour, matching what each had preset.
        assertEquals(0, prefs.getInt("theme_bg", -1));
        assertDecodedPicture(root0().findViewById(R.id.iv_kbd_bg));

        Uri saved1 = pickAndCrop(root1(), picked);
        assertEquals(saved1.toString(), prefs.getString("bg_uri2", ""));
        assertEquals(0, prefs.getInt("bg_color2", -1));
        assertDecodedPicture(root1().findViewById(R.id.iv_kbd_bg));
        // Both static uris are cleared once Photo has applied the crop.
        assertNull(Photo.pendingUri);
        assertNull(Photo.selectedUri);
    }

    @Test
    public void cropNextSavesA7by6PngAndSkipReturnsThePick() throws Exception {
        // 140 x 60 is wider than 7:6, so Next keeps the full height and cuts the width to 60 * 7 /
        // 6 = 70.
        Photo.selectedUri = Uri.fromFile(png(140, 60));
        Crop failed = Robolectric.buildActivity(Crop.class).setup().get(); // no app folder: the write fails
        failed.findViewById(R.id.iv_next).performClick();
        // When the write fails, Crop reports RESULT_CANCELED but still finishes.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
        assertTrue(failed.isFinishing());
        appFolder().mkdirs();
        Crop crop = Robolectric.buildActivity(Crop.class).setup().get();
        crop.findViewById(R.id.iv_next).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
        File out = new File(Photo.pendingUri.getPath());
        // The saved file goes straight into the app folder, and pendingUri holds its path.
        assertEquals(appFolder(), out.getParentFile());
        BufferedImage img = ImageIO.read(out);
        assertEquals(70, img.getWidth());
        assertEquals(60, img.getHeight());

        Crop skip = Robolectric.buildActivity(Crop.class).setup().get();
        // Skip saves nothing and hands back the picked uri itself, the same object, as pendingUri.
        skip.findViewById(R.id.iv_skip).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(skip).getResultCode());
        assertTrue(skip.isFinishing());
        assertSame(Photo.selectedUri, Photo.pendingUri);
    }

    /** One frame: the pager's scroll runs in its draw pass. */
    void frame() {
        main.idleFor(Duration.ofSeconds(1));
        View decor = photo.getWindow().getDecorView();
        // Draws the whole window into an off-screen bitmap so the pager's scroll runs. The idle
        // then runs what the draw posted.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        main.idle();
    }

    @Test
    public void tabsSwitchPagesAndRestyle() {
        open();
        int white = photo.getResources().getColor(R.color.white), black = photo.getResources().getColor(R.color.black);
        // Once the pager is built, the progress bar is hidden and the main layout is shown.
        assertEquals(View.GONE, photo.findViewById(R.id.progressnar).getVisibility());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.loutall).getVisibility());
        TextView t1 = photo.findViewById(R.id.t1), t2 = photo.findViewById(R.id.tv2);
        View iv1 = photo.findViewById(R.id.iv1), iv2 = photo.findViewById(R.id.iv2);
        // The second tab selects page 1 and swaps the styling. Its label turns white and shows its
        // marker, while the first label turns black and hides its own.
        click(photo.findViewById(R.id.rel_land));
        frame();
        assertEquals(1, photo.pager.getCurrentItem());
        assertEquals(black, t1.getCurrentTextColor());
        assertEquals(white, t2.getCurrentTextColor());
        assertEquals(View.GONE, iv1.getVisibility());
        assertEquals(View.VISIBLE, iv2.getVisibility());
        click(photo.findViewById(R.id.rel_port));
        frame();
        assertEquals(0, photo.pager.getCurrentItem());
        assertEquals(white, t1.getCurrentTextColor());
        assertEquals(black, t2.getCurrentTextColor());
        assertEquals(View.VISIBLE, iv1.getVisibility());
        assertEquals(View.GONE, iv2.getVisibility());
    }

    // ---- the branches and error paths these jobs rest on ----

    @Test
    public void eachPageOpensWithItsOwnStoredSettings() {
        // Preset before open so each page reads these values as it is built.
        prefs.edit().putInt("bg_color", RED).putInt("text_color2", GREEN)
                .putInt("dark_bg_transparancy", 40).putInt("dark_bg_transparancy2", 70)
                .putInt("key_bg2", R.mipmap.k3).commit();
        open();
        View r0 = root0(), r1 = root1();
        assertEquals(RED, bgColor(r0.findViewById(R.id.keycolorshown)));
        // text_color is unset, so page 0's font swatch shows white. Page 1's unset bg_color2 below
        // likewise shows white.
        assertEquals(0xFFFFFFFF, bgColor(r0.findViewById(R.id.fntcolor)));
        assertEquals(40, ((com.sdsmdg.harjot.crollerTest.Croller) r0.findViewById(R.id.sb_dark_bg)).getProgress());
        assertEquals(0.4f, r0.findViewById(R.id.iv_kbd_dark_bg).getAlpha(), 1e-6);
        // With no key_bg stored, page 0 shows key_b1.
        assertEquals(R.drawable.key_b1, resId(((ImageView) r0.findViewById(R.id.iv_k1)).getDrawable()));

        assertEquals(0xFFFFFFFF, bgColor(r1.findViewById(R.id.keycolorshown)));
        assertEquals(GREEN, bgColor(r1.findViewById(R.id.fntcolor)));
        assertEquals(GREEN, ((TextView) r1.findViewById(R.id.tv_k1)).getCurrentTextColor());
        assertEquals(70, ((com.sdsmdg.harjot.crollerTest.Croller) r1.findViewById(R.id.sb_dark_bg)).getProgress());
        assertEquals(0.7f, r1.findViewById(R.id.iv_kbd_dark_bg).getAlpha(), 1e-6);
        assertEquals(R.mipmap.k3, resId(((ImageView) r1.findViewById(R.id.iv_k1)).getDrawable()));
    }

    @Test
    public void keyDialogSaveAndCancelCloseWithoutChangingTheKey() {
        open();
        for (View root : new View[]{root0(), root1()}) {
            // Each page's key dialog is opened twice, once closed by Save and once by Cancel. With
            // no grid tap, neither key gets written.
            for (int button : new int[]{R.id.ll_save, R.id.ll_cancle}) {
                click(root.findViewById(R.id.iv_key_icon));
                Dialog d = ShadowDialog.getLatestDialog();
                click(d.findViewById(button));
                assertFalse(d.isShowing());
            }
        }
        assertEquals(0, prefs.getInt("key_bg", 0));
        assertEquals(0, prefs.getInt("key_bg2", 0));
    }

    @Test
    public void abandonedPickOrCropKeepsTheBackground() {
        // The permission is marked as already granted, so each tap opens the picker directly.
        // bg_uri is the picture that must survive.
        prefs.edit().putBoolean("first_time_permission", true).putString("bg_uri", "file:///old.png").commit();
        open();
        // picker cancelled, or OK without an image: no Crop
        for (int code : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            click(root0().findViewById(R.id.iv_change_image));
            IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
            // Cancelled with an image, and OK with no data: neither starts Crop.
            shadowOf(photo).receiveResult(pick.intent, code, code == Activity.RESULT_OK ? null : new Intent().setData(Uri.parse("file:///x.png")));
            assertNull(shadowOf(photo).getNextStartedActivityForResult());
        }
        // Crop left with Back
        click(root0().findViewById(R.id.iv_change_image));
        IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///x.png")));
        IntentForResult crop = shadowOf(photo).getNextStartedActivityForResult();
        Crop c = Robolectric.buildActivity(Crop.class, crop.intent).setup().get();
        // Back finishes Crop with RESULT_CANCELED, and Photo keeps the stored picture.
        c.findViewById(R.id.iv_back).performClick();
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
        shadowOf(photo).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertEquals("file:///old.png", prefs.getString("bg_uri", ""));
    }

    @Test
    public void interruptedPermissionRequestCountsAsDenial() {
        open();
        click(root0().findViewById(R.id.iv_change_image));
        // An interrupted request with an empty answer is handled as a denial: same toast, and the
        // flag stays false.
        answerPermission(null);
        assertEquals("Please Allow Permission to Set Photo on Keyboard", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("first_time_permission", false));
        click(root0().findViewById(R.id.iv_change_image));
        answerPermission(new int[]{PackageManager.PERMISSION_GRANTED});
        // After a grant, the toast tells the user to pick an image next.
        assertEquals("Now Choose Image From Gallery", ShadowToast.getTextOfLatestToast());
    }
}
