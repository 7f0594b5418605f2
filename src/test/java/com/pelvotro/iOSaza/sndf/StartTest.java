/*
 * Drives the app's screens in Robolectric with no device. Each test builds an activity, clicks a
 * view or steps its lifecycle, runs the main looper so that posted work and ad callbacks finish,
 * and then reads the next started intent to see which screen opened. Keyboard state comes from two
 * secure settings and network state from the shadowed connectivity manager, and Robolectric resets
 * both between tests, so each test sets what it needs first. Ad failures are driven by calling
 * listeners and callbacks directly. Static fields in AdManager are checked to see whether banners
 * and interstitials are released.
 */
package com.pelvotro.iOSaza.sndf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import app.common.ads.AdManager;
import app.keyboard.ads.InterstitialAdListener;
import app.keyboard.ads.InterstitialLoadCallback;

/** Starts the app at SplashActivity and follows it through EnableActivity, MainPage and a banner screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Component id in the package/.Class form that the secure settings hold. The enabled list may
     * join several ids with ':', as in the last offline case.
     */
    private static final String IME = "com.pelvotro.iOSaza.sndf/.SimpleIME";

    /** Robolectric 4.18 does not record showInputMethodPicker: this shadow does. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Starts false for each shadow instance and is read after the shadow is pulled out of the
         * input method service.
         */
        boolean pickerShown;

        /**
         * Replaces the real method body, so the call only records that the picker was asked for.
         */
        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    /**
     * The one application context behind the settings, system services and shared preferences used
     * here.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        // Runs every task now due on the main looper. Without it, posted callbacks such as ad
        // load, show and close never run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void keyboard(String enabled, String defaultIme) {
        // Tests pass null where no keyboard is listed or chosen.
        Settings.Secure.putString(app().getContentResolver(), "enabled_input_methods", enabled);
        Settings.Secure.putString(app().getContentResolver(), "default_input_method", defaultIme);
    }

    private static void setNetwork(NetworkInfo info) {
        // A null active network is the offline case. An info that is not connected counts as
        // offline too.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    /**
     * The shadow's queue is consumed, so each call returns the next started intent, or null once
     * none are left.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("nothing started", intent);
        // Only the target class name is compared. Action, extras and flags are not checked.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void splashOnlineShowsInterstitialThenOpensNextScreen() {
        // Only create() runs, and the ad flow continues through posted tasks, so nothing may have
        // started until the looper is idled.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertNull("next screen opened before the ad closed", next(splash));
        idle(); // ready -> show -> opened, succeeded, closed
        assertOpens(EnableActivity.class, next(splash));
        assertTrue(splash.isFinishing());
        // an ad that fails to load or to show leads on at once
        for (int failure = 0; failure < 2; failure++) {
            splash = Robolectric.buildActivity(SplashActivity.class).create().get();
            // Read after each new splash is built, so the test calls whichever listener is stored
            // at that time.
            InterstitialListener listener = ReflectionHelpers.getStaticField(IronSource.class, "interstitialListener");
            IronSourceError error = new IronSourceError(509, "no fill");
            // Pass 0 drives a load failure and pass 1 a show failure. Both must open the next
            // screen without idling.
            if (failure == 0) listener.onInterstitialAdLoadFailed(error);
            else listener.onInterstitialAdShowFailed(error);
            assertOpens(EnableActivity.class, next(splash));
        }
    }

    @Test
    public void splashOfflineOpensNextScreenAtOnceByKeyboardState() {
        // Each row holds the enabled list, the default keyboard and the expected screen. Only the
        // last row, where IME is both listed and default, reaches MainPage. Enabled but not
        // default, or default but not enabled, still goes to EnableActivity.
        Object[][] cases = {
                {null, null, EnableActivity.class},
                {IME, "com.other.ime/.Other", EnableActivity.class},
                {"com.other.ime/.Other", IME, EnableActivity.class},
                {"com.other.ime/.Other:" + IME, IME, MainPage.class},
        };
        // Offline for every row, so no interstitial sits between the splash and the next screen.
        setNetwork(null);
        for (Object[] c : cases) {
            keyboard((String) c[0], (String) c[1]);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
            assertOpens((Class<?>) c[2], next(splash)); // at once, no ad in between
            assertTrue(splash.isFinishing());
        }
        // an active network that is not connected also counts as offline
        keyboard(null, null);
        // Available but still CONNECTING. With the keyboard settings cleared, the expected screen
        // is EnableActivity.
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertOpens(EnableActivity.class, next(splash));
    }

    @Test
    @Config(shadows = PickerShadow.class)
    public void enableNextFollowsKeyboardState() {
        // No keyboard settings are set yet, so the click leads to the system input method
        // settings.
        EnableActivity a = Robolectric.buildActivity(EnableActivity.class).setup().get();
        a.findViewById(R.id.nextbtn).performClick();
        Intent settings = next(a);
        assertNotNull(settings);
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", settings.getAction());

        // Enabled but not default: the button shows the picker instead of starting an activity,
        // and the null intent check confirms that.
        keyboard(IME, "com.other.ime/.Other");
        // Returns PickerShadow because the Config annotation registers it for this test.
        PickerShadow imm = Shadow.extract(app().getSystemService(Context.INPUT_METHOD_SERVICE));
        a.findViewById(R.id.nextbtn).performClick();
        assertTrue("picker not shown", imm.pickerShown);
        assertNull(next(a));

        // Enabled and default: the button opens MainPage and finishes.
        keyboard(IME, IME);
        a.findViewById(R.id.nextbtn).performClick();
        assertOpens(MainPage.class, next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void enableLabelsSaySelectOnceEnabled() {
        ActivityController<EnableActivity> c = Robolectric.buildActivity(EnableActivity.class).setup();
        TextView enableText = c.get().findViewById(R.id.enabletxtid);
        TextView instruction = c.get().findViewById(R.id.txtid);
        assertFalse(enableText.getText().toString().startsWith("Select"));
        keyboard(IME, null); // the user comes back from the system settings
        // Pausing and resuming makes the screen read the settings again, as when coming back from
        // the system settings.
        c.pause().resume();
        assertTrue(enableText.getText().toString().startsWith("Select"));
        assertTrue(instruction.getText().toString().startsWith("Select"));
        // and a fresh screen shows them at once
        EnableActivity fresh = Robolectric.buildActivity(EnableActivity.class).create().get();
        assertTrue(((TextView) fresh.findViewById(R.id.enabletxtid)).getText().toString().startsWith("Select"));
    }

    @Test
    public void enablePolicyOpensTheAddressSplashSet() {
        // The splash is set up first so that whatever it stores is in place before EnableActivity
        // reads the policy link.
        Robolectric.buildActivity(SplashActivity.class).setup();
        EnableActivity a = Robolectric.buildActivity(EnableActivity.class).setup().get();
        a.findViewById(R.id.tvPolicy).performClick();
        Intent browse = next(a);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(Uri.parse("https://www.google.com"), browse.getData());
    }

    @Test
    public void mainPageWritesFirstLaunchDefaultsOnce() {
        Robolectric.buildActivity(MainPage.class).setup();
        // Keys are spelled exactly as the app writes them, including "viberation".
        SharedPreferences p = app().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        // Each default argument is the opposite of the expected value, so a missing key fails the
        // assertion.
        assertFalse(p.getBoolean("viberation", true));
        assertFalse(p.getBoolean("sound", true));
        assertTrue(p.getBoolean("preview", false));
        assertTrue(p.getBoolean("first_home", false));

        // commit() writes synchronously, so the second MainPage sees the changed values and must
        // keep them, because first_home is already set.
        p.edit().putBoolean("sound", true).putBoolean("preview", false).commit();
        Robolectric.buildActivity(MainPage.class).setup();
        assertTrue(p.getBoolean("sound", false));
        assertFalse(p.getBoolean("preview", true));
    }

    @Test
    public void mainPageRatingRowOpensStorePage() {
        MainPage m = Robolectric.buildActivity(MainPage.class).setup().get();
        m.findViewById(R.id.ratingbarrr).performClick();
        Intent store = next(m);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.pelvotro.iOSaza.sndf"), store.getData());
    }

    @Test
    public void mainPageTileOpensItsScreenThroughInterstitial() {
        MainPage m = Robolectric.buildActivity(MainPage.class).setup().get();
        // Lets the interstitial load finish before the tile is clicked.
        idle();
        m.findViewById(R.id.cl_theme).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // "Loading Ad..."
        assertNull(next(m));
        // Runs the ad's show and close, which opens Theme and dismisses the loading dialog.
        idle();
        assertOpens(Theme.class, next(m));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mainPageDrawerOpensFromToolbarToggle() {
        MainPage m = Robolectric.buildActivity(MainPage.class).setup().get();
        DrawerLayout drawer = m.findViewById(R.id.drawer_layout);
        Toolbar toolbar = m.findViewById(R.id.toolbar);
        View toggle = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toggle is found by matching its content description to the open string.
            // Appending "" turns a null description into text, so contentEquals never receives
            // null.
            if (m.getString(R.string.navigation_drawer_open).contentEquals(toolbar.getChildAt(i).getContentDescription() + "")) toggle = toolbar.getChildAt(i);
        }
        assertNotNull("toolbar has no drawer toggle", toggle);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        toggle.performClick();
        // the slide runs frame by frame: Robolectric draws no frames by itself
        Canvas canvas = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            m.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void mainPageReviewRequestLaunchesNothing() {
        MainPage m = Robolectric.buildActivity(MainPage.class).setup().get();
        idle(); // the review request completes (failed: no Play Store)
        // The review flow starts no activity and leaves the page running.
        assertNull(next(m));
        assertFalse(m.isFinishing());
    }

    @Test
    public void bannerScreenShowsFallbackBannerAndReleasesItOnBack() {
        Theme t = Robolectric.buildActivity(Theme.class).setup().get();
        idle(); // the mediation banner fails
        FrameLayout frame = t.findViewById(R.id.adViewAdaptiveBanner);
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof AdView);
        // The frame holds the same instance stored in AdManager.bannerAdView, and the back click
        // clears that field to null.
        assertSame(AdManager.bannerAdView, frame.getChildAt(0));
        t.findViewById(R.id.iv_back).performClick();
        assertNull(AdManager.bannerAdView);
        assertTrue(t.isFinishing());
    }

    @Test
    public void interstitialFailuresFallBackAndStillOpenTheScreen() {
        Activity a = Robolectric.buildActivity(MainPage.class).setup().get();
        idle();
        for (int failure = 0; failure < 2; failure++) {
            // A fresh dialog on each pass checks that the listener dismisses the dialog it was
            // given.
            ProgressDialog dialog = new ProgressDialog(a);
            dialog.show();
            Intent intent = new Intent(a, Languages.class);
            // Built directly, outside MainPage, with the dialog to close and the intent to launch
            // once the ad flow ends.
            InterstitialAdListener listener = new InterstitialAdListener(a, dialog, intent);
            IronSourceError error = new IronSourceError(509, "no fill");
            if (failure == 0) listener.onInterstitialAdLoadFailed(error);
            else listener.onInterstitialAdShowFailed(error);
            idle(); // the AdMob fallback has no ad either
            assertOpens(Languages.class, next(a));
            assertFalse(dialog.isShowing());
            // The fallback shows its own loading dialog, which becomes the latest dialog and must
            // also be closed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the fallback's own dialog
            // No interstitial reference is kept after a failure.
            assertNull(AdManager.interstitialAd);
        }
        // an AdMob ad that loads but fails to show
        ProgressDialog dialog = AdManager.showLoading(a);
        // show() posts a show failure to the stored callback instead of displaying anything. This
        // relies on onAdLoaded setting the full-screen callback before calling show.
        new InterstitialLoadCallback(dialog, a, new Intent(a, Languages.class)).onAdLoaded(new InterstitialAd() {
            FullScreenContentCallback callback;
            @Override public void show(Activity activity) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown")));
            }
            @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
        });
        // Runs the posted failure. The screen must still open and the stored ad must be cleared.
        idle();
        assertOpens(Languages.class, next(a));
        assertNull(AdManager.interstitialAd);
    }
}
