/*
 * Builds the keyboard theme editor: a strip of ten built-in background thumbnails, four grids of
 * sample keys, color previews and a dial for a dark overlay. Every saved choice lives in the
 * "photo_keyboard" preferences under the keys bg_color, text_color, key_bg, theme_bg, bg_uri and
 * dark_bg_transparancy. The click and dial listeners are each given this fragment, and
 * refreshKeyboardStyle reads those keys again on each call to repaint the preview. onCreateView
 * must run first, because refreshKeyboardStyle uses the views and adapters it assigns. A custom
 * picture arrives through onActivityResult in two requests (pick, then Crop) and ends by saving
 * bg_uri and clearing theme_bg and bg_color.
 */
package app.keyboard.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.keyboard.adapters.KeyDemoAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvotro.iOSaza.sndf.Crop;
import com.pelvotro.iOSaza.sndf.Photo;
import com.pelvotro.iOSaza.sndf.R;
import com.sdsmdg.harjot.crollerTest.Croller;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class KeyboardThemeFragment extends Fragment {

    /**
     * Labels for the middle letter row; this list is handed to asdfAdapter, so it must be refilled
     * in place and not replaced.
     */
    public ArrayList<String> asdfKeys = new ArrayList();
    public KeyDemoAdapter asdfAdapter;
    public GridView asdfGrid;
    public ImageView customizeBgImage;
    public ImageView darkBgImage;
    /**
     * Dial for the dark overlay; its starting progress is the stored dark_bg_transparancy value.
     */
    public Croller darkBgSlider;
    public ImageView fontColorPreview;
    public ImageView keyColorPreview;
    public ImageView keyImage1;
    public ImageView keyImage2;
    public ImageView keyImage3;
    public ImageView keyImage4;
    public ImageView keyImage5;
    public ImageView keyImage6;
    public ImageView keyImage7;
    public ImageView keyboardBgImage;
    public ArrayList<String> numKeys = new ArrayList();
    public KeyDemoAdapter numAdapter;
    public GridView numGrid;
    public ArrayList<String> qwertyKeys = new ArrayList();
    public KeyDemoAdapter qwertyAdapter;
    public GridView qwertyGrid;
    /**
     * One editor, created in onCreateView and reused for every write; onActivityResult commits
     * through it.
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    /**
     * Built-in background drawables; a thumbnail's view id is its index in this list.
     */
    public ArrayList<Integer> bgThemeIds = new ArrayList();
    public ArrayList<String> zxcvKeys = new ArrayList();
    public KeyDemoAdapter zxcvAdapter;
    public GridView zxcvGrid;
    /**
     * Filled in order with k01–k09 and then k1–k60, sixty-nine ids in all, so index 9 holds k1.
     */
    public ArrayList<Integer> keyIconIds;
    public TextView keyLabel1, keyLabel2, keyLabel3;
    public LinearLayout bgColorLayout, keyIconLayout, keyColorLayout;
    public CardView changeImageCard;
    public NestedScrollView scrollView;
    /**
     * Inflater taken from the host activity and used to build each background thumbnail item.
     */
    public LayoutInflater inflater;

    /**
     * Inflates the layout, fills the id and label lists, binds views and adapters, wires the
     * listeners and finally paints the preview from the saved preferences.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载 Fragment 的布局文件，并将其作为图层资源返回
        View view = inflater.inflate(R.layout.fragment_fragment_portrait, container, false);
        this.inflater = LayoutInflater.from(getActivity());
        // All reads and writes in this class go through this one private preferences file.
        prefs = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        keyIconIds = new ArrayList();
        keyIconIds.clear();
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k01));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k02));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k03));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k04));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k05));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k06));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k07));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k08));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k09));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k1));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k2));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k3));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k4));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k5));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k6));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k7));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k8));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k9));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k10));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k11));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k12));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k13));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k14));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k15));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k16));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k17));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k18));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k19));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k20));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k21));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k22));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k23));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k24));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k25));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k26));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k27));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k28));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k29));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k30));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k31));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k32));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k33));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k34));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k35));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k36));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k37));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k38));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k39));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k40));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k41));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k42));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k43));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k44));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k45));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k46));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k47));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k48));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k49));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k50));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k51));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k52));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k53));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k54));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k55));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k56));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k57));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k58));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k59));
        this.keyIconIds.add(Integer.valueOf(R.mipmap.k60));
        // The list is created with the fragment, but onCreateView can run again when the view is
        // rebuilt; clearing first keeps it at ten entries and not twenty.
        this.bgThemeIds.clear();
        this.bgThemeIds.add(Integer.valueOf(R.mipmap.bg1));
        this.bgThemeIds.add(Integer.valueOf(R.mipmap.bg2));
        this.bgThemeIds.add(Integer.valueOf(R.mipmap.bg3));
        this.bgThemeIds.add(Integer.valueOf(R.mipmap.bg4));
        this.bgThemeIds.add(Integer.valueOf(R.mipmap.bg5));
        this.bgThemeIds.add(Integer.valueOf(R.mipmap.bg6));
        this.bgThemeIds.add(Integer.valueOf(R.mipmap.bg7));
        this.bgThemeIds.add(Integer.valueOf(R.mipmap.bg8));
        this.bgThemeIds.add(Integer.valueOf(R.mipmap.bg9));
        this.bgThemeIds.add(Integer.valueOf(R.mipmap.bg10));
        final LinearLayout bgLayout = (LinearLayout) view.findViewById(R.id.ll_horizontal_view);
        for (int r = 0; r < this.bgThemeIds.size(); r++) {
            View inflatedLayout = this.inflater.inflate(R.layout.raw_item_hv_theme, null);
            final ImageView img = inflatedLayout.findViewById(R.id.hor_image_item);
            // the view id doubles as the index into bgThemeIds
            img.setId(r);
            img.setImageResource(this.bgThemeIds.get(r).intValue());
            img.setVisibility(View.VISIBLE);
            img.setOnClickListener(new ThemeBackgroundPickListener(this));

            // The whole inflated item is added, not just img, so the item's own wrapper layout is
            // kept around each thumbnail.
            bgLayout.addView(inflatedLayout);
        }
        numGrid = view.findViewById(R.id.grid_num);
        qwertyGrid = view.findViewById(R.id.grid_qwer);
        asdfGrid = view.findViewById(R.id.grid_asdf);
        zxcvGrid = view.findViewById(R.id.grid_zxc);
        keyImage1 = view.findViewById(R.id.iv_k1);
        keyImage2 = view.findViewById(R.id.iv_k2);
        keyImage3 = view.findViewById(R.id.iv_k3);
        keyImage4 = view.findViewById(R.id.iv_k4);
        keyImage5 = view.findViewById(R.id.iv_k5);
        keyImage6 = view.findViewById(R.id.iv_k6);
        keyImage7 = view.findViewById(R.id.iv_k7);
        keyLabel1 = view.findViewById(R.id.tv_k1);
        keyLabel2 = view.findViewById(R.id.tv_k2);
        keyLabel3 = view.findViewById(R.id.tv_k3);
        keyColorPreview = view.findViewById(R.id.keycolorshown);
        fontColorPreview = view.findViewById(R.id.fntcolor);
        // A stored 0 counts as unset and the preview shows white (-1 is 0xFFFFFFFF); a saved fully
        // transparent color therefore also shows as white.
        if (prefs.getInt("bg_color", 0) == 0) {
            keyColorPreview.setBackgroundColor(-1);
        } else {
            keyColorPreview.setBackgroundColor(prefs.getInt("bg_color", 0));
        }
        if (prefs.getInt("text_color", 0) == 0) {
            fontColorPreview.setBackgroundColor(-1);
        } else {
            fontColorPreview.setBackgroundColor(prefs.getInt("text_color", 0));
        }
        keyboardBgImage = view.findViewById(R.id.iv_kbd_bg);
        customizeBgImage = view.findViewById(R.id.customizebg);
        darkBgImage = view.findViewById(R.id.iv_kbd_dark_bg);
        // Cleared for the same reason as bgThemeIds: these lists outlive a recreated view.
        numKeys.clear();
        // Row sizes are 10, 10, 9 and 7, giving digits and then the three QWERTY letter rows.
        numKeys.add("1");
        numKeys.add("2");
        numKeys.add("3");
        numKeys.add("4");
        numKeys.add("5");
        numKeys.add("6");
        numKeys.add("7");
        numKeys.add("8");
        numKeys.add("9");
        numKeys.add("0");
        qwertyKeys.clear();
        qwertyKeys.add("q");
        qwertyKeys.add("w");
        qwertyKeys.add("e");
        qwertyKeys.add("r");
        qwertyKeys.add("t");
        qwertyKeys.add("y");
        qwertyKeys.add("u");
        qwertyKeys.add("i");
        qwertyKeys.add("o");
        qwertyKeys.add("p");
        asdfKeys.clear();
        asdfKeys.add("a");
        asdfKeys.add("s");
        asdfKeys.add("d");
        asdfKeys.add("f");
        asdfKeys.add("g");
        asdfKeys.add("h");
        asdfKeys.add("j");
        asdfKeys.add("k");
        asdfKeys.add("l");
        zxcvKeys.clear();
        zxcvKeys.add("z");
        zxcvKeys.add("x");
        zxcvKeys.add("c");
        zxcvKeys.add("v");
        zxcvKeys.add("b");
        zxcvKeys.add("n");
        zxcvKeys.add("m");
        // Each adapter keeps a reference to its list; refreshKeyboardStyle later calls
        // notifyDataSetChanged on these four adapters.
        this.numAdapter = new KeyDemoAdapter(getActivity(), this.numKeys);
        this.numGrid.setAdapter(this.numAdapter);
        this.qwertyAdapter = new KeyDemoAdapter(getActivity(), this.qwertyKeys);
        this.qwertyGrid.setAdapter(this.qwertyAdapter);
        this.asdfAdapter = new KeyDemoAdapter(getActivity(), this.asdfKeys);
        this.asdfGrid.setAdapter(this.asdfAdapter);
        this.zxcvAdapter = new KeyDemoAdapter(getActivity(), this.zxcvKeys);
        this.zxcvGrid.setAdapter(this.zxcvAdapter);
        bgColorLayout = view.findViewById(R.id.iv_bg_color);
        keyIconLayout = view.findViewById(R.id.iv_key_icon);
        keyColorLayout = view.findViewById(R.id.iv_key_color);
        changeImageCard = view.findViewById(R.id.iv_change_image);
        darkBgSlider = view.findViewById(R.id.sb_dark_bg);
        // Overlay alpha is the stored value divided by 100, so 35 gives 0.35; the default 0 leaves
        // the overlay fully transparent.
        darkBgImage.setAlpha(((float) prefs.getInt("dark_bg_transparancy", 0)) / 100.0f);
        darkBgSlider.setProgress(prefs.getInt("dark_bg_transparancy", 0));
        darkBgSlider.setLabel("");

        // Four tappable areas each get a separate listener class that receives this fragment.
        bgColorLayout.setOnClickListener(new BackgroundColorPickerListener(this));

        keyIconLayout.setOnClickListener(new BackgroundImageDialogListener(this));

        keyColorLayout.setOnClickListener(new KeyColorPickerListener(this));

        changeImageCard.setOnClickListener(new PickImageListener(this));
        this.scrollView = view.findViewById(R.id.scrollview);

        // Dial movements are handled by DarkBgTransparencyListener, which also receives this
        // fragment.
        this.darkBgSlider.setOnCrollerChangeListener(new DarkBgTransparencyListener(this));

        // Must stay after every view and adapter is assigned, since refreshKeyboardStyle
        // dereferences all of them.
        refreshKeyboardStyle();
        return view;
    }

    /**
     * Repaints the preview from preferences: label color, key image, the chosen background,
     * overlay alpha, and a rebuild of the four key grids.
     */
    public void refreshKeyboardStyle() {
        // Only the three tv_k labels are recolored; 0 again means unset and gives white.
        if (prefs.getInt("text_color", 0) == 0) {
            this.keyLabel1.setTextColor(-1);
            this.keyLabel2.setTextColor(-1);
            this.keyLabel3.setTextColor(-1);
        } else {
            this.keyLabel1.setTextColor(this.prefs.getInt("text_color", 0));
            this.keyLabel2.setTextColor(this.prefs.getInt("text_color", 0));
            this.keyLabel3.setTextColor(this.prefs.getInt("text_color", 0));
        }
        // Clearing any background resource first stops an earlier background drawable from showing
        // under the key image set below.
        this.keyImage1.setBackgroundResource(0);
        this.keyImage2.setBackgroundResource(0);
        this.keyImage3.setBackgroundResource(0);
        this.keyImage4.setBackgroundResource(0);
        this.keyImage5.setBackgroundResource(0);
        this.keyImage6.setBackgroundResource(0);
        this.keyImage7.setBackgroundResource(0);
        // key_bg holds a drawable resource id; 0 falls back to key_b1.
        if (this.prefs.getInt("key_bg", 0) == 0) {
            this.keyImage1.setImageResource(R.drawable.key_b1);
            this.keyImage2.setImageResource(R.drawable.key_b1);
            this.keyImage3.setImageResource(R.drawable.key_b1);
            this.keyImage4.setImageResource(R.drawable.key_b1);
            this.keyImage5.setImageResource(R.drawable.key_b1);
            this.keyImage6.setImageResource(R.drawable.key_b1);
            this.keyImage7.setImageResource(R.drawable.key_b1);
        } else {
            this.keyImage1.setImageResource(this.prefs.getInt("key_bg", 0));
            this.keyImage2.setImageResource(this.prefs.getInt("key_bg", 0));
            this.keyImage3.setImageResource(this.prefs.getInt("key_bg", 0));
            this.keyImage4.setImageResource(this.prefs.getInt("key_bg", 0));
            this.keyImage5.setImageResource(this.prefs.getInt("key_bg", 0));
            this.keyImage6.setImageResource(this.prefs.getInt("key_bg", 0));
            this.keyImage7.setImageResource(this.prefs.getInt("key_bg", 0));
        }
        // Background priority is theme_bg, then bg_color, then bg_uri, then bg1. For example,
        // theme_bg 0, bg_color 0 and a non-empty bg_uri take the fourth branch.
        String uri = this.prefs.getString("bg_uri", "");
        int theme = this.prefs.getInt("theme_bg", 0);
        int color = this.prefs.getInt("bg_color", 0);
        // Both image views are reset before a branch runs, so a color or image from an earlier
        // choice does not remain under the new one.
        this.keyboardBgImage.setImageResource(0);
        this.keyboardBgImage.setBackgroundResource(0);
        this.customizeBgImage.setImageResource(0);
        this.customizeBgImage.setBackgroundResource(0);
        // Here the theme drawable is only Glide's placeholder, and the loaded content comes from
        // bg_uri; customizeBgImage is filled only in this branch and the last one.
        if (theme > 0) {
            Glide.with(getActivity()).load(Uri.parse(uri)).placeholder(theme).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBgImage);
            Glide.with(getActivity()).load(Uri.parse(uri)).placeholder(theme).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customizeBgImage);
            this.keyboardBgImage.invalidate();
        } else if (color != 0) {
            this.keyboardBgImage.setBackgroundColor(color);
        } else if (uri.equals("")) {
            this.keyboardBgImage.setBackgroundResource(R.mipmap.bg1);
        } else {
            this.keyboardBgImage.setImageResource(0);
            this.keyboardBgImage.setBackgroundResource(0);
            // The custom picture loads with bg1 as placeholder; DiskCacheStrategy.ALL caches both
            // the source data and the decoded result.
            Glide.with(getActivity()).load(Uri.parse(uri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBgImage);
            Glide.with(getActivity()).load(Uri.parse(uri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customizeBgImage);
            this.keyboardBgImage.invalidate();
        }
        // The overlay alpha is applied again here so that a repaint also picks up a changed dial
        // value.
        this.darkBgImage.setAlpha(((float) this.prefs.getInt("dark_bg_transparancy", 0)) / 100.0f);
        // Makes each grid rebind its cells from its adapter after the style change.
        this.numAdapter.notifyDataSetChanged();
        this.qwertyAdapter.notifyDataSetChanged();
        this.asdfAdapter.notifyDataSetChanged();
        this.zxcvAdapter.notifyDataSetChanged();
    }

    /**
     * Two-step flow. Request 1 returns the picked image and opens Crop as request 2; request 2
     * saves the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 with no data returns quietly, and no Crop screen is started.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The picked URI is handed to Crop through the static Photo.selectedUri; the Crop
            // intent carries no extras.
            Photo.selectedUri = data.getData();
            Intent i = new Intent(getActivity(), Crop.class);
            startActivityForResult(i, 2);
        }
        // The preview shows Photo.selectedUri, but the saved bg_uri comes from Photo.pendingUri,
        // which this class never sets, so it must hold a value by the time request 2 returns.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            keyboardBgImage.setImageURI(Photo.selectedUri);
            customizeBgImage.setImageURI(Photo.selectedUri);
            prefsEditor.putString("bg_uri", Photo.pendingUri.toString());
            // Zeroing theme_bg and bg_color lets refreshKeyboardStyle reach its bg_uri branch,
            // since both of those outrank the uri.
            prefsEditor.putInt("theme_bg", 0);
            prefsEditor.putInt("bg_color", 0);
            // commit writes synchronously, so the refresh below already reads the new values.
            prefsEditor.commit();
            // Both statics are cleared so a later pick does not reuse these URIs.
            Photo.pendingUri = null;
            Photo.selectedUri = null;
            refreshKeyboardStyle();
        }
    }
}
