/*
 * Runs an Android input method. onCreateInputView builds the keyboard view, emoji pager,
 * quick-message list, settings panels and animated background, and wires each control to a
 * listener object that receives this service. A key tap flows through three callbacks: onPress
 * swaps XML layouts and arms a hold timer for digits, onKey commits text, deletes, handles Enter
 * and shift and plays sound and vibration, and onRelease commits digits or stored hot key texts.
 * Settings live in the "photo_keyboard" SharedPreferences, which onCreateInputView opens and which
 * onConfigurationChanged opens itself if it runs first. Public static fields expose the current
 * input connection and keyboard view to other classes.
 */
package com.pelvotro.iOSaza.sndf;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.flaviofaria.kenburnsview.Transition;

import app.keyboard.adapters.LanguageAdapter2;
import app.keyboard.ime.core.adapter.EmojiPagerAdapter;
import app.keyboard.theme.AddLanguageClickListener;
import app.keyboard.theme.AddMessageClickListener;
import app.keyboard.theme.DeleteTouchListener;
import app.keyboard.theme.DigitClickListener;
import app.keyboard.theme.DigitCountDownTimer;
import app.keyboard.theme.EmojiClickListener;
import app.keyboard.theme.EmojiTabListener;
import app.keyboard.theme.EmojiTabListener2;
import app.keyboard.theme.EmojiTabListener3;
import app.keyboard.theme.EmojiTabListener4;
import app.keyboard.theme.EmojiTabListener5;
import app.keyboard.theme.EmojiTabListener6;
import app.keyboard.theme.EmojiTabListener7;
import app.keyboard.theme.EmojiTabListener8;
import app.keyboard.theme.EmojiTabListener9;
import app.keyboard.theme.EnterTouchListener;
import app.keyboard.theme.GoogleSearchClickListener;
import app.keyboard.theme.HomeSettingClickListener;
import app.keyboard.theme.HotKeysClickListener;
import app.keyboard.theme.KbdButtonListener;
import app.keyboard.theme.KeyboardClickListener;
import app.keyboard.theme.LanguageClickListener;
import app.keyboard.theme.MoreSettingClickListener;
import app.keyboard.theme.SetIconClickListener;
import app.keyboard.theme.SetImageClickListener;
import app.keyboard.theme.SettingClickListener;
import app.keyboard.theme.ShowMoreClickListener;
import app.keyboard.theme.SpaceTouchListener;
import app.keyboard.theme.StatusClickListener;
import app.keyboard.theme.ThemeClickListener;
import app.keyboard.theme.ThemesClickListener;
import app.keyboard.theme.VoiceSearchClickListener;
import app.keyboard.ads.SharedState;
import app.keyboard.utils.EmojiHelper;

import java.util.ArrayList;

@SuppressLint({"WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    // Public static mode flags; this class only resets them, in onStartInputView, so each field
    // that starts input begins with all three false.
    public static boolean isCustomMode = false;
    public static boolean isEmojiMode = false;
    public static boolean isMessageMode = false;
    // Refreshed from getCurrentInputConnection in onKey and onStartInputView; onRelease commits
    // through this static copy, so it points at whatever field last started input or last received
    // a key.
    public static InputConnection currentInputConnection = null;
    public static LanguageAdapter2 languageAdapter = null;
    // Held statically so the static refreshKeyboardView can reach it; it is null until
    // onCreateInputView runs, and disablePreview, enablePreview and loadKeyboard use it without a
    // null check.
    public static CustomKeyboardview keyboardView = null;
    // Both point at the private "photo_keyboard" preferences; they are assigned in
    // onCreateInputView, or in onConfigurationChanged when that runs first.
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public View inputView;

    public ImageView addLanguagesButton;
    public ImageView addMessageButton;
    // Dark overlay drawn over the background; setDarkOverlayAlpha makes it visible and sets its
    // opacity.
    public ImageView darkImage;
    public ImageView image123;
    public ImageView showMoreButton;

    public KenBurnsView kenBurnsView;

    // The Keyboard currently shown; loadKeyboard and reloadSelectedLanguageKeyboard replace it
    // with a fresh instance, which starts unshifted even while shiftOn stays true.
    public Keyboard keyboard;
    public LinearLayout languageButton;
    public LinearLayout settingButton;
    public LinearLayout customKbdLayout;
    public LinearLayout defaultMsgLayout;
    public LinearLayout emojiLayout1;
    public LinearLayout emojiLayout2;
    public LinearLayout emojiLayout3;
    public LinearLayout emojiLayout4;
    public LinearLayout emojiLayout5;
    public LinearLayout emojiLayout6;
    public LinearLayout emojiLayout7;
    public LinearLayout emojiLayout8;
    public LinearLayout emojiLayout9;
    public LinearLayout hotKeysLayout;
    public LinearLayout keyboardLayout;
    public LinearLayout moreSettingLayout;
    public LinearLayout selectedLanguageLayout;
    public LinearLayout setIconLayout;
    public LinearLayout setImageLayout;
    public LinearLayout themesLayout;
    public ListView defaultMsgList;
    public ListView selectedLanguageList;
    public EmojiHelper emojiHelper;

    public EmojiPagerAdapter emojiPagerAdapter;
    public ViewPager emojiPager;
    // Click sound played after every handled key when the "sound" preference is on; created in
    // onCreateInputView, released there before being recreated, and released again in onDestroy.
    public MediaPlayer clickSound;
    public Runnable pendingRunnable;

    public RelativeLayout emojiRelLayout;

    public TextView emojiText1;
    public TextView emojiText2;
    public TextView emojiText3;
    public TextView emojiText4;
    public TextView emojiText5;
    public TextView emojiText6;
    public TextView emojiText7;
    public TextView emojiText8;
    public TextView emojiText9;

    // Hold state for digit keys, read by onRelease: 2 or more commits the digit itself, 1 or less
    // commits the stored text for that digit. This class only ever sets it to 4, after each digit
    // release, so a release with nothing else having lowered it types the plain digit.
    public int keyState = 4;
    // Timer started on each digit press with a 3000 ms span and 1000 ms ticks; onRelease cancels
    // it. It is null until the first digit press, and onRelease checks for that before acting.
    public CountDownTimer countdownTimer = null;

    // Toggled by the shift key in onKey; while true, every letter passed to onKey is upper-cased
    // before commit.
    public boolean shiftOn = false;
    // Capital-letter mode set in onPress: 0 for none, 1 for a one-shot capital layout that reverts
    // to qwerty after one letter, 2 for a locked capital layout. onKey commits A to Z only when it
    // is 1 or 2.
    public int capsState = 0;

    public final Handler handler = new Handler();

    // Builds the whole input view each time it is created. It opens preferences, inflates the
    // layout and shows the saved language layout. It then attaches one listener object per
    // control, prepares the nine emoji tabs and the pager, and applies the saved portrait
    // background. Every view field the other methods use is assigned here, so those methods need
    // this to have run first.
    @Override
    public View onCreateInputView() {
        this.prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        this.inputView = getLayoutInflater().inflate(R.layout.keyboard, null);

        keyboardView = this.inputView.findViewById(R.id.keyboard);
        // The stored "selected_lang_id" is an XML layout resource id; when nothing is stored, the
        // qwerty layout is used.
        this.keyboard = new Keyboard(this, this.prefs.getInt("selected_lang_id", R.xml.qwerty));
        keyboardView.setKeyboard(this.keyboard);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.invalidate();
        this.emojiHelper = new EmojiHelper(getApplicationContext());

        KeyboardClickListener keyboardClickListener = new KeyboardClickListener(this);
        StatusClickListener statusClickListener = new StatusClickListener(this);
        DigitClickListener digitClickListener = new DigitClickListener(this);
        EmojiClickListener emojiClickListener = new EmojiClickListener(this);
        SetImageClickListener setImageClickListener = new SetImageClickListener(this);
        SetIconClickListener setIconClickListener = new SetIconClickListener(this);
        ThemesClickListener themesClickListener = new ThemesClickListener(this);
        HotKeysClickListener hotKeysClickListener = new HotKeysClickListener(this);
        LanguageClickListener languageClickListener = new LanguageClickListener(this);
        SettingClickListener settingClickListener = new SettingClickListener(this);
        ThemeClickListener themeClickListener = new ThemeClickListener(this);
        VoiceSearchClickListener voiceSearchClickListener = new VoiceSearchClickListener(this);
        GoogleSearchClickListener googleSearchClickListener = new GoogleSearchClickListener(this);
        MoreSettingClickListener moreSettingClickListener = new MoreSettingClickListener(this);
        HomeSettingClickListener homeSettingClickListener = new HomeSettingClickListener(this);
        this.keyboardLayout = this.inputView.findViewById(R.id.ll_keyboard);
        this.defaultMsgLayout = this.inputView.findViewById(R.id.ll_default_msg);
        this.customKbdLayout = this.inputView.findViewById(R.id.ll_custom_kbd);
        this.moreSettingLayout = this.inputView.findViewById(R.id.ll_more_setting);
        this.selectedLanguageLayout = this.inputView.findViewById(R.id.ll_selected_language);
        ((LinearLayout) this.inputView.findViewById(R.id.iv_kbd)).setOnClickListener(new KbdButtonListener(this));
        ((LinearLayout) this.inputView.findViewById(R.id.iv_space)).setOnTouchListener(new SpaceTouchListener(this));
        ((LinearLayout) this.inputView.findViewById(R.id.iv_delete)).setOnTouchListener(new DeleteTouchListener(this));
        ((LinearLayout) this.inputView.findViewById(R.id.iv_enter)).setOnTouchListener(new EnterTouchListener(this));
        this.image123 = this.inputView.findViewById(R.id.iv_123);
        this.defaultMsgList = this.inputView.findViewById(R.id.lv_default_msg);
        this.addMessageButton = this.inputView.findViewById(R.id.iv_add_msg);
        this.settingButton = this.inputView.findViewById(R.id.iv_s_setting);
        this.languageButton = this.inputView.findViewById(R.id.iv_s_language);
        this.hotKeysLayout = this.inputView.findViewById(R.id.ll_hot_keys);
        this.themesLayout = this.inputView.findViewById(R.id.ll_themes);
        this.setImageLayout = this.inputView.findViewById(R.id.ll_set_image);
        this.setIconLayout = this.inputView.findViewById(R.id.ll_set_icon);
        this.addMessageButton.setOnClickListener(new AddMessageClickListener(this));
        ((Button) this.inputView.findViewById(R.id.iv_keyboard)).setOnClickListener(keyboardClickListener);
        ((LinearLayout) this.inputView.findViewById(R.id.iv_emoji)).setOnClickListener(emojiClickListener);
        ((LinearLayout) this.inputView.findViewById(R.id.iv_digit)).setOnClickListener(digitClickListener);
        ((LinearLayout) this.inputView.findViewById(R.id.iv_status)).setOnClickListener(statusClickListener);
        ((LinearLayout) this.inputView.findViewById(R.id.iv_more_setting)).setOnClickListener(moreSettingClickListener);
        ((LinearLayout) this.inputView.findViewById(R.id.iv_theme)).setOnClickListener(themeClickListener);
        ((LinearLayout) this.inputView.findViewById(R.id.iv_voice_search)).setOnClickListener(voiceSearchClickListener);
        ((LinearLayout) this.inputView.findViewById(R.id.iv_google_search)).setOnClickListener(googleSearchClickListener);
        ((LinearLayout) this.inputView.findViewById(R.id.iv_home_setting)).setOnClickListener(homeSettingClickListener);
        this.settingButton.setOnClickListener(settingClickListener);
        this.languageButton.setOnClickListener(languageClickListener);
        this.hotKeysLayout.setOnClickListener(hotKeysClickListener);
        this.themesLayout.setOnClickListener(themesClickListener);
        this.setImageLayout.setOnClickListener(setImageClickListener);
        this.setIconLayout.setOnClickListener(setIconClickListener);
        this.selectedLanguageList = this.inputView.findViewById(R.id.lv_selected_language);
        this.showMoreButton = this.inputView.findViewById(R.id.iv_show_more_setting);
        this.addLanguagesButton = this.inputView.findViewById(R.id.iv_s_add_languages);
        AddLanguageClickListener addLanguageClickListener = new AddLanguageClickListener(this);
        ShowMoreClickListener showMoreClickListener = new ShowMoreClickListener(this);
        this.addLanguagesButton.setOnClickListener(addLanguageClickListener);
        this.showMoreButton.setOnClickListener(showMoreClickListener);
        // The view can be created more than once during the service's life, so any player from an
        // earlier call is released before a new one is made.
        if (this.clickSound != null) {
            this.clickSound.release();
        }
        this.clickSound = MediaPlayer.create(getApplicationContext(), R.raw.kbd);

        // Nine placeholder entries, one per emoji category page, matching the nine tab layouts
        // below and the page indices 0 to 8 that highlightEmojiTab handles.
        ArrayList<String> banner = new ArrayList<>();
        banner.add(" ");
        banner.add(" ");
        banner.add(" ");
        banner.add(" ");
        banner.add(" ");
        banner.add(" ");
        banner.add(" ");
        banner.add(" ");
        banner.add(" ");

        this.emojiLayout1 = this.inputView.findViewById(R.id.ll_e1);
        this.emojiLayout2 = this.inputView.findViewById(R.id.ll_e2);
        this.emojiLayout3 = this.inputView.findViewById(R.id.ll_e3);
        this.emojiLayout4 = this.inputView.findViewById(R.id.ll_e4);
        this.emojiLayout5 = this.inputView.findViewById(R.id.ll_e5);
        this.emojiLayout6 = this.inputView.findViewById(R.id.ll_e6);
        this.emojiLayout7 = this.inputView.findViewById(R.id.ll_e7);
        this.emojiLayout8 = this.inputView.findViewById(R.id.ll_e8);
        this.emojiLayout9 = this.inputView.findViewById(R.id.ll_e9);
        // The same typeface from the app assets is applied to every tab label before its glyph is
        // set.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/TAU_BHON.TTF");
        this.emojiText1 = this.inputView.findViewById(R.id.tv_e1);
        this.emojiText1.setTypeface(tf);
        // toEmojiString turns each code point into a String; values above 65535, such as 128512,
        // become a two-char surrogate pair, while 9996 fits in one char.
        this.emojiText1.setText(toEmojiString(128512));
        this.emojiText2 = this.inputView.findViewById(R.id.tv_e2);
        this.emojiText2.setTypeface(tf);
        this.emojiText2.setText(toEmojiString(128154));
        this.emojiText3 = this.inputView.findViewById(R.id.tv_e3);
        this.emojiText3.setTypeface(tf);
        this.emojiText3.setText(toEmojiString(9996));
        this.emojiText4 = this.inputView.findViewById(R.id.tv_e4);
        this.emojiText4.setTypeface(tf);
        this.emojiText4.setText(toEmojiString(128041));
        this.emojiText5 = this.inputView.findViewById(R.id.tv_e5);
        this.emojiText5.setTypeface(tf);
        this.emojiText5.setText(toEmojiString(127817));
        this.emojiText6 = this.inputView.findViewById(R.id.tv_e6);
        this.emojiText6.setTypeface(tf);
        this.emojiText6.setText(toEmojiString(127968));
        this.emojiText7 = this.inputView.findViewById(R.id.tv_e7);
        this.emojiText7.setTypeface(tf);
        this.emojiText7.setText(toEmojiString(127876));
        this.emojiText8 = this.inputView.findViewById(R.id.tv_e8);
        this.emojiText8.setTypeface(tf);
        this.emojiText8.setText(toEmojiString(128092));
        this.emojiText9 = this.inputView.findViewById(R.id.tv_e9);
        this.emojiText9.setTypeface(tf);
        this.emojiText9.setText(toEmojiString(128245));
        // Tab listeners are paired with layouts in the order given here: the first layout takes
        // EmojiTabListener9, and each following layout takes the next listener, starting from
        // EmojiTabListener.
        this.emojiLayout1.setOnClickListener(new EmojiTabListener9(this));
        this.emojiLayout2.setOnClickListener(new EmojiTabListener(this));
        this.emojiLayout3.setOnClickListener(new EmojiTabListener2(this));
        this.emojiLayout4.setOnClickListener(new EmojiTabListener3(this));
        this.emojiLayout5.setOnClickListener(new EmojiTabListener4(this));
        this.emojiLayout6.setOnClickListener(new EmojiTabListener5(this));
        this.emojiLayout7.setOnClickListener(new EmojiTabListener6(this));
        this.emojiLayout8.setOnClickListener(new EmojiTabListener7(this));
        this.emojiLayout9.setOnClickListener(new EmojiTabListener8(this));

        this.emojiPagerAdapter = new EmojiPagerAdapter(this, banner);
        this.emojiPager = this.inputView.findViewById(R.id.pager);
        this.emojiPager.setAdapter(this.emojiPagerAdapter);
        // The pager's change listener is attached only further down, so the first tab is
        // highlighted here directly to match page 0.
        this.emojiPager.setCurrentItem(0);
        highlightEmojiTab(0);

        this.kenBurnsView = this.inputView.findViewById(R.id.iv_bg_image);
        this.darkImage = this.inputView.findViewById(R.id.iv_dark_image);
        // Portrait preference keys are used at creation; onStartInputView and
        // onConfigurationChanged later switch to the landscape keys when needed.
        setBackgroundImage(this.prefs.getString("bg_uri", ""), this.prefs.getInt("theme_bg", 0), this.prefs.getInt("bg_color", 0));

        this.kenBurnsView.setTransitionListener(new KenBurnsView.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
            }
        });
        // Each random pan-and-zoom transition runs for 3000 ms with ease-in-ease-out timing.
        this.kenBurnsView.setTransitionGenerator(new RandomTransitionGenerator(3000L, new AccelerateDecelerateInterpolator()));
        // resume the pan-and-zoom animation from now
        this.kenBurnsView.resume();
        this.emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step with swipes, because the page index is the tab index:
                // swiping to page 3 highlights the fourth layout.
                highlightEmojiTab(position);
            }
        });
        // Assigned last but required by onStartInputView, which hides it.
        this.emojiRelLayout = this.inputView.findViewById(R.id.rel_emoji);
        return this.inputView;
    }


    // Handles a completed key tap after onPress. The preview is first turned off for the special
    // codes, then a system key sound matching the key plays. The key is then applied to the
    // current field, and finally vibration and the click sound run. Digit keys pass through
    // without committing anything, because onRelease commits them.
    @Override
    public void onKey(int primaryCode, int[] codes) {
        // 6001, Done and Delete never show the key preview. If turning it off throws, for example
        // because no keyboard view exists yet, the whole tap is dropped with no text, sound or
        // vibration.
        if (primaryCode == 6001 || primaryCode == Keyboard.KEYCODE_DONE || primaryCode == Keyboard.KEYCODE_DELETE) {
            try {
                disablePreview();
            } catch (Exception e) {
                return;
            }
        }

        // Fetched on every tap so commits go to the field focused now; onRelease later reuses this
        // stored copy.
        currentInputConnection = getCurrentInputConnection();
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // With the "sound" preference on (default true), the system key sound is chosen by code:
        // delete for Delete, return for Done or code 10, spacebar for 32, and standard for all
        // others. The click sound below plays in addition.
        if (prefs.getBoolean("sound", true)) {
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
            } else if (primaryCode == Keyboard.KEYCODE_DONE || primaryCode == 10) {
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
            } else if (primaryCode == 32) {
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
            } else {
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
            }
        }
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            disablePreview();
            // Reads at most one char before the cursor; an empty field or a cursor at the start
            // gives empty text, and nothing is deleted.
            CharSequence selectedText = currentInputConnection.getTextBeforeCursor(1, 0);
            if (!TextUtils.isEmpty(selectedText)) {
                char ch = selectedText.charAt(0);
                // One char is removed when it can start a Unicode identifier, such as a letter, or
                // when its directionality is anything other than left-to-right; otherwise two
                // chars are removed. For example, a preceding 'a' or a preceding space removes
                // only that char.
                if (Character.isUnicodeIdentifierStart(ch) || Character.getDirectionality(ch) != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                    currentInputConnection.deleteSurroundingText(1, 0);
                } else {
                    currentInputConnection.deleteSurroundingText(2, 0);
                }
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            disablePreview();
            // The action bits of imeOptions pick the behavior: Go, Search and Send fields run
            // their editor action, and every other action, including none, gets a raw Enter key
            // down and up sent to the connection.
            int options = getCurrentInputEditorInfo().imeOptions;
            int action = options & EditorInfo.IME_MASK_ACTION;
            switch (action) {
                case EditorInfo.IME_ACTION_GO:
                case EditorInfo.IME_ACTION_SEARCH:
                case EditorInfo.IME_ACTION_SEND:
                    sendDefaultEditorAction(true);
                    break;
                default:
                    currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                    break;
            }
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            disablePreview();
            // Shift toggles rather than latching, and only the current Keyboard object is marked
            // shifted; a later loadKeyboard builds an unshifted one while shiftOn keeps its value.
            shiftOn = !shiftOn;
            keyboard.setShifted(shiftOn);
            keyboardView.invalidateAllKeys();
        } else {
            // Key codes are taken as single chars, so this branch only types characters whose code
            // fits in 16 bits.
            char code = (char) primaryCode;
            // Upper-casing applies only to letters, so with shift on 'q' becomes 'Q' while '?' is
            // unchanged.
            if (Character.isLetter(code) && shiftOn) {
                code = Character.toUpperCase(code);
            }
            // digits are committed on release (hot key messages)
            if (primaryCode < '0' || primaryCode > '9') {
                // A to Z codes come from the capital layouts. With capsState 1, the letter is
                // committed, the plain qwerty layout is reloaded and the state drops to 0, so only
                // one capital is typed. With capsState 2, every capital is committed and the lock
                // layout stays.
                if (primaryCode >= 'A' && primaryCode <= 'Z') {
                    if (capsState == 1) {
                        currentInputConnection.commitText(String.valueOf(code), 1);
                        loadKeyboard(R.xml.qwerty);
                        capsState = 0;
                    }
                    if (capsState == 2) {
                        currentInputConnection.commitText(String.valueOf(code), 1);
                    }
                } else {
                    // Everything else, including code 10 from a key that sends a newline, is
                    // committed as that single char with the cursor placed after it.
                    currentInputConnection.commitText(String.valueOf(code), 1);
                }
            }
        }
        // The "viberation" preference key is read exactly as spelled. On API 26 and later a 50 ms
        // one-shot effect at default strength is used; on earlier versions the older 50 ms vibrate
        // call is used.
        if (this.prefs.getBoolean("viberation", true)) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(50L);
            }
        }
        // Plays after the system sound above, so with sound on, each tap produces both.
        if (prefs.getBoolean("sound", true)) {
            clickSound.start();
        }
    }

    // Runs as a key goes down, before onKey. Layout-switch codes load another XML keyboard and
    // always hide the preview. Ordinary keys show or hide the preview according to the "preview"
    // preference. Digit keys also start a hold timer that onRelease reads.
    @Override
    public void onPress(int primaryCode) {
        if (primaryCode == 6001 || primaryCode == Keyboard.KEYCODE_DONE || primaryCode == Keyboard.KEYCODE_DELETE) {
            disablePreview();
        } else {
            switch (primaryCode) {
                // 5001 loads the one-shot capital layout; onKey returns to qwerty after one
                // capital.
                case 5001:
                    capsState = 1;
                    disablePreview();
                    loadKeyboard(R.xml.eng_qwerty_captial);
                    break;
                // 5002 leaves capitals and goes back to the plain qwerty layout with capsState
                // cleared.
                case 5002:
                    capsState = 0;
                    disablePreview();
                    loadKeyboard(R.xml.qwerty);
                    break;
                default:
                    // 5011 is handled in the else branch below, which loads the caps lock layout
                    // and sets capsState to 2.
                    if (primaryCode != 5011) {
                        switch (primaryCode) {
                            // 5003 and 5006 both open the first symbol page, 5005 opens the
                            // second, and 5004 returns to the language layout saved in
                            // preferences.
                            case 5003:
                                disablePreview();
                                loadKeyboard(R.xml.sym_qwerty1);
                                break;
                            case 5004:
                                disablePreview();
                                loadKeyboard(prefs.getInt("selected_lang_id", R.xml.qwerty));
                                break;
                            case 5005:
                                disablePreview();
                                loadKeyboard(R.xml.sym_qwerty2);
                                break;
                            case 5006:
                                disablePreview();
                                loadKeyboard(R.xml.sym_qwerty1);
                                break;
                            default:
                                switch (primaryCode) {
                                    // 5007 and 5008 switch between the two hindi_qwerty pages, and
                                    // 5009 and 5010 between the two guj_qwerty pages.
                                    case 5007:
                                        disablePreview();
                                        loadKeyboard(R.xml.hindi_qwerty1);
                                        break;
                                    case 5008:
                                        disablePreview();
                                        loadKeyboard(R.xml.hindi_qwerty2);
                                        break;
                                    case 5009:
                                        disablePreview();
                                        loadKeyboard(R.xml.guj_qwerty2);
                                        break;
                                    case 5010:
                                        disablePreview();
                                        loadKeyboard(R.xml.guj_qwerty1);
                                        break;
                                    default:
                                        switch (primaryCode) {
                                            // Codes 6011 to 6044 come in pairs, one pair per
                                            // language layout: the odd code loads the layout
                                            // ending in 2 and the even code the layout ending in
                                            // 1, so 6029 opens russian2 and 6030 opens russian1.
                                            case 6011:
                                                disablePreview();
                                                loadKeyboard(R.xml.hindi2);
                                                break;
                                            case 6012:
                                                disablePreview();
                                                loadKeyboard(R.xml.hindi1);
                                                break;
                                            case 6013:
                                                disablePreview();
                                                loadKeyboard(R.xml.gujarati2);
                                                break;
                                            case 6014:
                                                disablePreview();
                                                loadKeyboard(R.xml.gujarati1);
                                                break;
                                            case 6015:
                                                disablePreview();
                                                loadKeyboard(R.xml.urdu2);
                                                break;
                                            case 6016:
                                                disablePreview();
                                                loadKeyboard(R.xml.urdu1);
                                                break;
                                            case 6017:
                                                disablePreview();
                                                loadKeyboard(R.xml.bulgarian2);
                                                break;
                                            case 6018:
                                                disablePreview();
                                                loadKeyboard(R.xml.bulgarian1);
                                                break;
                                            case 6019:
                                                disablePreview();
                                                loadKeyboard(R.xml.georgian2);
                                                break;
                                            case 6020:
                                                disablePreview();
                                                loadKeyboard(R.xml.georgian1);
                                                break;
                                            case 6021:
                                                disablePreview();
                                                loadKeyboard(R.xml.greek2);
                                                break;
                                            case 6022:
                                                disablePreview();
                                                loadKeyboard(R.xml.greek1);
                                                break;
                                            case 6023:
                                                disablePreview();
                                                loadKeyboard(R.xml.japanese2);
                                                break;
                                            case 6024:
                                                disablePreview();
                                                loadKeyboard(R.xml.japanese1);
                                                break;
                                            case 6025:
                                                disablePreview();
                                                loadKeyboard(R.xml.korean2);
                                                break;
                                            case 6026:
                                                disablePreview();
                                                loadKeyboard(R.xml.korean1);
                                                break;
                                            case 6027:
                                                disablePreview();
                                                loadKeyboard(R.xml.norwegian2);
                                                break;
                                            case 6028:
                                                disablePreview();
                                                loadKeyboard(R.xml.norwegian1);
                                                break;
                                            case 6029:
                                                disablePreview();
                                                loadKeyboard(R.xml.russian2);
                                                break;
                                            case 6030:
                                                disablePreview();
                                                loadKeyboard(R.xml.russian1);
                                                break;
                                            case 6031:
                                                disablePreview();
                                                loadKeyboard(R.xml.serbian2);
                                                break;
                                            case 6032:
                                                disablePreview();
                                                loadKeyboard(R.xml.serbian1);
                                                break;
                                            case 6033:
                                                disablePreview();
                                                loadKeyboard(R.xml.swedish2);
                                                break;
                                            case 6034:
                                                disablePreview();
                                                loadKeyboard(R.xml.swedish1);
                                                break;
                                            case 6035:
                                                disablePreview();
                                                loadKeyboard(R.xml.thai2);
                                                break;
                                            case 6036:
                                                disablePreview();
                                                loadKeyboard(R.xml.thai1);
                                                break;
                                            case 6037:
                                                disablePreview();
                                                loadKeyboard(R.xml.turkish2);
                                                break;
                                            case 6038:
                                                disablePreview();
                                                loadKeyboard(R.xml.turkish1);
                                                break;
                                            case 6039:
                                                disablePreview();
                                                loadKeyboard(R.xml.ukrainian2);
                                                break;
                                            case 6040:
                                                disablePreview();
                                                loadKeyboard(R.xml.ukrainian1);
                                                break;
                                            case 6041:
                                                disablePreview();
                                                loadKeyboard(R.xml.azerty2);
                                                break;
                                            case 6042:
                                                disablePreview();
                                                loadKeyboard(R.xml.azerty1);
                                                break;
                                            case 6043:
                                                disablePreview();
                                                loadKeyboard(R.xml.qwertzy2);
                                                break;
                                            case 6044:
                                                disablePreview();
                                                loadKeyboard(R.xml.qwertzy1);
                                                break;
                                            default:
                                                // Any other key, including letters, space and
                                                // digits, shows its preview only when the "preview"
                                                // preference is on, which it is by default.
                                                if (!prefs.getBoolean("preview", true)) {
                                                    disablePreview();
                                                    break;
                                                } else {
                                                    enablePreview();
                                                    break;
                                                }
                                        }
                                }
                        }
                    } else {
                        // Locks capitals: with capsState 2, onKey commits every capital until
                        // another case, such as 5002, changes the state.
                        capsState = 2;
                        disablePreview();
                        loadKeyboard(R.xml.eng_qwert_cap_lock);
                    }
            }
        }
        // Each digit press builds a new DigitCountDownTimer over 3000 ms with 1000 ms ticks,
        // handed this service, replacing any earlier reference in countdownTimer.
        if (primaryCode >= '0' && primaryCode <= '9') {
            countdownTimer = new DigitCountDownTimer(SimpleIME.this, 3000L, 1000L);
            countdownTimer.start();
        }
    }


    // Commits the result of a digit press once the key goes up. Only digit codes are handled, and
    // only after onPress has created a timer; afterwards keyState returns to 4 and the timer is
    // cancelled. For example, releasing '3' with keyState still 4 types the digit 3. Releasing it
    // with keyState at 1 or below types the text stored under "ed3" instead, or an empty string if
    // none is saved.
    @Override
    public void onRelease(int primaryCode) {
        // A null connection, as when no key has been handled and no field has started input,
        // throws here; the release is then ignored, leaving keyState and the timer untouched.
        try {
            if (primaryCode >= '0' && primaryCode <= '9') {
                if (countdownTimer != null) {
                    // a long hold commits the saved hot key message, a short one the digit
                    if (keyState <= 1) {
                        if (primaryCode == '0') {
                            currentInputConnection.commitText(this.prefs.getString("ed0", ""), 1);
                        }
                        if (primaryCode == '1') {
                            currentInputConnection.commitText(this.prefs.getString("ed1", ""), 1);
                        }
                        if (primaryCode == '2') {
                            currentInputConnection.commitText(this.prefs.getString("ed2", ""), 1);
                        }
                        if (primaryCode == '3') {
                            currentInputConnection.commitText(this.prefs.getString("ed3", ""), 1);
                        }
                        if (primaryCode == '4') {
                            currentInputConnection.commitText(this.prefs.getString("ed4", ""), 1);
                        }
                        if (primaryCode == '5') {
                            currentInputConnection.commitText(this.prefs.getString("ed5", ""), 1);
                        }
                        if (primaryCode == '6') {
                            currentInputConnection.commitText(this.prefs.getString("ed6", ""), 1);
                        }
                        if (primaryCode == '7') {
                            currentInputConnection.commitText(this.prefs.getString("ed7", ""), 1);
                        }
                        if (primaryCode == '8') {
                            currentInputConnection.commitText(this.prefs.getString("ed8", ""), 1);
                        }
                        if (primaryCode == '9') {
                            currentInputConnection.commitText(this.prefs.getString("ed9", ""), 1);
                        }
                    }
                    // Values of 2 and above type the digit; the two checks neither overlap nor
                    // leave a gap, so exactly one commit happens per handled release.
                    if (keyState >= 2) {
                        currentInputConnection.commitText(String.valueOf((char) primaryCode), 1);
                    }
                    // Resetting here prepares the next digit press, and cancelling stops the
                    // timer's callbacks now that the key is already up.
                    keyState = 4;
                    countdownTimer.cancel();
                }
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeUp() {
    }

    @Override
    public void swipeDown() {
    }

    // Character.toChars gives one char for code points up to 65535 and a surrogate pair above
    // that; an invalid code point throws IllegalArgumentException.
    public static String toEmojiString(int i) {
        return new String(Character.toChars(i));
    }

    // Does nothing while no keyboard view has been created; otherwise redraws the view and all its
    // keys.
    public static void refreshKeyboardView() {
        if (keyboardView != null) {
            keyboardView.invalidate();
            keyboardView.invalidateAllKeys();
        }
    }

    // Tells whatever adapter is stored in SharedState.messageAdapter that its data changed, and
    // does nothing when none is stored.
    public static void notifyEmojiAdapter() {
        BaseAdapter adapter = SharedState.messageAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // Colors only the tab at index i with the selected color and the other eight with the
    // unselected one; an index outside 0 to 8 leaves all nine unchanged.
    public void highlightEmojiTab(int i) {
        int color = getApplicationContext().getResources().getColor(R.color.emoji_selected);
        int unselected = getApplicationContext().getResources().getColor(R.color.emoji_unselected);
        if (i == 0) {
            this.emojiLayout1.setBackgroundColor(color);
            this.emojiLayout2.setBackgroundColor(unselected);
            this.emojiLayout3.setBackgroundColor(unselected);
            this.emojiLayout4.setBackgroundColor(unselected);
            this.emojiLayout5.setBackgroundColor(unselected);
            this.emojiLayout6.setBackgroundColor(unselected);
            this.emojiLayout7.setBackgroundColor(unselected);
            this.emojiLayout8.setBackgroundColor(unselected);
            this.emojiLayout9.setBackgroundColor(unselected);
        }
        if (i == 1) {
            this.emojiLayout1.setBackgroundColor(unselected);
            this.emojiLayout2.setBackgroundColor(color);
            this.emojiLayout3.setBackgroundColor(unselected);
            this.emojiLayout4.setBackgroundColor(unselected);
            this.emojiLayout5.setBackgroundColor(unselected);
            this.emojiLayout6.setBackgroundColor(unselected);
            this.emojiLayout7.setBackgroundColor(unselected);
            this.emojiLayout8.setBackgroundColor(unselected);
            this.emojiLayout9.setBackgroundColor(unselected);
        }
        if (i == 2) {
            this.emojiLayout1.setBackgroundColor(unselected);
            this.emojiLayout2.setBackgroundColor(unselected);
            this.emojiLayout3.setBackgroundColor(color);
            this.emojiLayout4.setBackgroundColor(unselected);
            this.emojiLayout5.setBackgroundColor(unselected);
            this.emojiLayout6.setBackgroundColor(unselected);
            this.emojiLayout7.setBackgroundColor(unselected);
            this.emojiLayout8.setBackgroundColor(unselected);
            this.emojiLayout9.setBackgroundColor(unselected);
        }
        if (i == 3) {
            this.emojiLayout1.setBackgroundColor(unselected);
            this.emojiLayout2.setBackgroundColor(unselected);
            this.emojiLayout3.setBackgroundColor(unselected);
            this.emojiLayout4.setBackgroundColor(color);
            this.emojiLayout5.setBackgroundColor(unselected);
            this.emojiLayout6.setBackgroundColor(unselected);
            this.emojiLayout7.setBackgroundColor(unselected);
            this.emojiLayout8.setBackgroundColor(unselected);
            this.emojiLayout9.setBackgroundColor(unselected);
        }
        if (i == 4) {
            this.emojiLayout1.setBackgroundColor(unselected);
            this.emojiLayout2.setBackgroundColor(unselected);
            this.emojiLayout3.setBackgroundColor(unselected);
            this.emojiLayout4.setBackgroundColor(unselected);
            this.emojiLayout5.setBackgroundColor(color);
            this.emojiLayout6.setBackgroundColor(unselected);
            this.emojiLayout7.setBackgroundColor(unselected);
            this.emojiLayout8.setBackgroundColor(unselected);
            this.emojiLayout9.setBackgroundColor(unselected);
        }
        if (i == 5) {
            this.emojiLayout1.setBackgroundColor(unselected);
            this.emojiLayout2.setBackgroundColor(unselected);
            this.emojiLayout3.setBackgroundColor(unselected);
            this.emojiLayout4.setBackgroundColor(unselected);
            this.emojiLayout5.setBackgroundColor(unselected);
            this.emojiLayout6.setBackgroundColor(color);
            this.emojiLayout7.setBackgroundColor(unselected);
            this.emojiLayout8.setBackgroundColor(unselected);
            this.emojiLayout9.setBackgroundColor(unselected);
        }
        if (i == 6) {
            this.emojiLayout1.setBackgroundColor(unselected);
            this.emojiLayout2.setBackgroundColor(unselected);
            this.emojiLayout3.setBackgroundColor(unselected);
            this.emojiLayout4.setBackgroundColor(unselected);
            this.emojiLayout5.setBackgroundColor(unselected);
            this.emojiLayout6.setBackgroundColor(unselected);
            this.emojiLayout7.setBackgroundColor(color);
            this.emojiLayout8.setBackgroundColor(unselected);
            this.emojiLayout9.setBackgroundColor(unselected);
        }
        if (i == 7) {
            this.emojiLayout1.setBackgroundColor(unselected);
            this.emojiLayout2.setBackgroundColor(unselected);
            this.emojiLayout3.setBackgroundColor(unselected);
            this.emojiLayout4.setBackgroundColor(unselected);
            this.emojiLayout5.setBackgroundColor(unselected);
            this.emojiLayout6.setBackgroundColor(unselected);
            this.emojiLayout7.setBackgroundColor(unselected);
            this.emojiLayout8.setBackgroundColor(color);
            this.emojiLayout9.setBackgroundColor(unselected);
        }
        if (i == 8) {
            this.emojiLayout1.setBackgroundColor(unselected);
            this.emojiLayout2.setBackgroundColor(unselected);
            this.emojiLayout3.setBackgroundColor(unselected);
            this.emojiLayout4.setBackgroundColor(unselected);
            this.emojiLayout5.setBackgroundColor(unselected);
            this.emojiLayout6.setBackgroundColor(unselected);
            this.emojiLayout7.setBackgroundColor(unselected);
            this.emojiLayout8.setBackgroundColor(unselected);
            this.emojiLayout9.setBackgroundColor(color);
        }
    }


    // Both preview toggles use the static keyboard view directly and so need onCreateInputView to
    // have run.
    public void disablePreview() {
        keyboardView.setPreviewEnabled(false);
    }

    public void enablePreview() {
        keyboardView.setPreviewEnabled(true);
    }


    // Uses the first option that applies: a theme resource id above 0, then a non-zero color, then
    // a non-empty image uri, then the built-in bg2 image. The image and background resource are
    // cleared first so nothing from the previous choice remains. For example, theme id 0, color 0
    // and a stored uri load that uri through Glide with bg2 as placeholder, while all three empty
    // gives bg2 as the background.
    public void setBackgroundImage(String fileName, int backgroundResId, int backgroundColor) {
        this.kenBurnsView.setImageResource(0);
        this.kenBurnsView.setBackgroundResource(0);

        // With a theme chosen, the uri is still passed to Glide and the theme resource serves as
        // the placeholder; both the source data and the decoded result are kept in the disk cache.
        if (backgroundResId > 0) {
            Glide.with(getApplicationContext())
                    .load(Uri.parse(fileName))
                    .placeholder(backgroundResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this.kenBurnsView);
            this.kenBurnsView.invalidate();
        } else if (backgroundColor != 0) {
            this.kenBurnsView.setBackgroundResource(0);
            this.kenBurnsView.setBackgroundColor(backgroundColor);
        } else if (!fileName.equals("")) {
            Glide.with(getApplicationContext())
                    .load(Uri.parse(fileName))
                    .placeholder(R.mipmap.bg2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this.kenBurnsView);
        } else {
            this.kenBurnsView.setBackgroundResource(R.mipmap.bg2);
        }
    }

    // The stored value is a percentage: 40 gives alpha 0.4, and the landscape default of 2 gives
    // 0.02. The overlay is made visible every time, even at 0.
    public void setDarkOverlayAlpha(int alpha) {
        this.darkImage.setVisibility(View.VISIBLE);
        this.darkImage.setAlpha(alpha / 100.0f);
    }

    // Replaces the keyboard with a fresh one built from the given XML layout and redraws; the
    // shift state of the old Keyboard object is not carried over.
    public void loadKeyboard(int layoutResId) {
        this.keyboard = new Keyboard(this, layoutResId);
        keyboardView.setKeyboard(this.keyboard);
        keyboardView.invalidate();
    }

    // Same as loadKeyboard with the saved "selected_lang_id", except that the Keyboard is built
    // with the application context.
    public void reloadSelectedLanguageKeyboard() {
        this.keyboard = new Keyboard(getApplicationContext(), this.prefs.getInt("selected_lang_id", R.xml.qwerty));
        keyboardView.setKeyboard(this.keyboard);
        keyboardView.invalidate();
    }


    // Records the new orientation, 0 for portrait or 1 for landscape, so onStartInputView later
    // picks the matching background set, and applies that set right away. Portrait uses the plain
    // keys and landscape the keys ending in 2. Any other orientation changes nothing. Exceptions,
    // such as view fields still being null before the input view exists, are swallowed.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // A configuration change can arrive before onCreateInputView, so the preferences are
            // opened here when still unset.
            if (this.prefsEditor == null) {
                this.prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
                this.prefsEditor = this.prefs.edit();
            }
            int orientation = newConfig.orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.prefsEditor.putInt("orientation", 0);
                // commit writes synchronously, so the stored orientation is in place before any
                // later read.
                this.prefsEditor.commit();
                setBackgroundImage(this.prefs.getString("bg_uri", ""), this.prefs.getInt("theme_bg", 0), this.prefs.getInt("bg_color", 0));
                setDarkOverlayAlpha(this.prefs.getInt("dark_bg_transparancy", 0));
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.prefsEditor.putInt("orientation", 1);
                this.prefsEditor.commit();
                setBackgroundImage(this.prefs.getString("bg_uri2", ""), this.prefs.getInt("theme_bg2", 0), this.prefs.getInt("bg_color2", 0));
                setDarkOverlayAlpha(this.prefs.getInt("dark_bg_transparancy2", 2));
            }
        } catch (Exception e) {
        }
    }

    // Frees the click sound player when the service ends.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.clickSound != null) {
            this.clickSound.release();
        }
    }

    // Consumes every hardware long press by returning true for all key codes; a long press on the
    // left meta key also shows an empty short toast.
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_META_LEFT) {
            Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
            return true;
        }
        return true;
    }

    // Runs each time a field starts showing this keyboard. It resets the mode flags and shows the
    // main keyboard panel while hiding the settings, message and emoji panels. It then loads the
    // saved language layout and the background for the orientation last stored by
    // onConfigurationChanged, where 0 means portrait. Any failure in that second part is
    // swallowed, leaving the panels as set.
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        currentInputConnection = getCurrentInputConnection();
        isCustomMode = false;
        isMessageMode = false;
        isEmojiMode = false;
        this.moreSettingLayout.setVisibility(View.GONE);
        this.keyboardLayout.setVisibility(View.VISIBLE);
        this.customKbdLayout.setVisibility(View.VISIBLE);
        this.defaultMsgLayout.setVisibility(View.GONE);
        this.emojiRelLayout.setVisibility(View.GONE);
        try {
            // Reloading here discards any symbol, capital or other layout left over from the
            // previous field.
            loadKeyboard(this.prefs.getInt("selected_lang_id", R.xml.qwerty));
            int orientation = this.prefs.getInt("orientation", 0);
            if (orientation == 0) {
                setBackgroundImage(this.prefs.getString("bg_uri", ""), this.prefs.getInt("theme_bg", 0), this.prefs.getInt("bg_color", 0));
                setDarkOverlayAlpha(this.prefs.getInt("dark_bg_transparancy", 0));
            } else {
                setBackgroundImage(this.prefs.getString("bg_uri2", ""), this.prefs.getInt("theme_bg2", 0), this.prefs.getInt("bg_color2", 0));
                setDarkOverlayAlpha(this.prefs.getInt("dark_bg_transparancy2", 2));
            }
            refreshKeyboardView();
        } catch (Exception e) {
        }
    }
}
