/*
 * Builds a keyboard theme editor screen. onCreateView inflates the layout, fills the resource id
 * lists, builds a strip of background thumbnails and four key-row grids, attaches click and dial
 * listeners, and then calls applyTheme to draw a preview. applyTheme reads the photo_keyboard
 * preferences and repaints the preview labels, key images, background and dimming overlay from
 * them, so it can run again after any setting changes. Each listener is given this fragment, whose
 * public fields (views, prefs and prefsEditor) hold the state the screen works from.
 * onActivityResult chains an image pick into a crop, stores the result as the background uri and
 * repaints.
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

import app.keyboard.adapters.KeyDemoAdapterTwo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvotro.iOSaza.sndf.Crop;
import com.pelvotro.iOSaza.sndf.Photo;
import com.pelvotro.iOSaza.sndf.R;
import com.sdsmdg.harjot.crollerTest.Croller;

import java.util.ArrayList;

@SuppressLint({"WrongConstant"})
public class KeyboardThemeFragment2 extends Fragment {
    public ImageView iv_dark_bg;
    public ImageView iv_kbd_bg;
    public LinearLayout ll_bg_color;
    public LinearLayout ll_key_color;
    public LinearLayout ll_key_icon;
    public ImageView id_customizebg, id_fntcolor;
    public LayoutInflater inflater;
    public KeyDemoAdapterTwo numAdapter, qwertyAdapter, asdfAdapter, zxcvAdapter;
    public GridView keyGrid1, keyGrid2, keyGrid3, keyGrid4;
    // Background resource ids in thumbnail order. Each thumbnail built from this list gets its
    // index here as its view id.
    public ArrayList<Integer> id_array_local = new ArrayList<>();
    public TextView key_tv1;
    public TextView key_tv2;
    public TextView key_tv3;
    public ImageView key_iv1;
    public ImageView key_iv2;
    public ImageView key_iv3;

    public ImageView key_iv4;
    public ImageView key_iv5;
    public ImageView key_iv6;
    public ImageView key_iv7;
    // Labels for the four preview rows, holding 10, 10, 9 and 7 entries. They are filled in
    // onCreateView.
    public ArrayList<String> keys1 = new ArrayList();
    public ArrayList<String> keys2 = new ArrayList();
    public ArrayList<String> keys3 = new ArrayList();
    public ArrayList<String> keys4 = new ArrayList();
    public SharedPreferences prefs;
    // One editor is kept for the fragment's lifetime, and the changes made here are written
    // through it with commit().
    public SharedPreferences.Editor prefsEditor;
    public ImageView sel_color_view;
    // The dial starts at the stored dark_bg_transparancy2 value, the same number that sets the
    // overlay alpha.
    public Croller sb_dark_bg;
    public NestedScrollView scrollView;
    // Key icon resource ids: k01 to k09 followed by k1 to k60, 69 entries in list order.
    public ArrayList<Integer> icon_idArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_fragment_portrait, container, false);
        this.inflater = LayoutInflater.from(getActivity());
        // Every key this fragment reads or writes ends in "2", unlike the
        // unsuffixed "key_bg" that KeyBgPickListener writes.
        this.prefs = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        // This list is created fresh on every onCreateView, so it holds 69 ids however often the
        // view is rebuilt.
        this.icon_idArray = new ArrayList();
        this.icon_idArray.clear();
        this.icon_idArray.add(R.mipmap.k01);
        this.icon_idArray.add(R.mipmap.k02);
        this.icon_idArray.add(R.mipmap.k03);
        this.icon_idArray.add(R.mipmap.k04);
        this.icon_idArray.add(R.mipmap.k05);
        this.icon_idArray.add(R.mipmap.k06);
        this.icon_idArray.add(R.mipmap.k07);
        this.icon_idArray.add(R.mipmap.k08);
        this.icon_idArray.add(R.mipmap.k09);
        this.icon_idArray.add(R.mipmap.k1);
        this.icon_idArray.add(R.mipmap.k2);
        this.icon_idArray.add(R.mipmap.k3);
        this.icon_idArray.add(R.mipmap.k4);
        this.icon_idArray.add(R.mipmap.k5);
        this.icon_idArray.add(R.mipmap.k6);
        this.icon_idArray.add(R.mipmap.k7);
        this.icon_idArray.add(R.mipmap.k8);
        this.icon_idArray.add(R.mipmap.k9);
        this.icon_idArray.add(R.mipmap.k10);
        this.icon_idArray.add(R.mipmap.k11);
        this.icon_idArray.add(R.mipmap.k12);
        this.icon_idArray.add(R.mipmap.k13);
        this.icon_idArray.add(R.mipmap.k14);
        this.icon_idArray.add(R.mipmap.k15);
        this.icon_idArray.add(R.mipmap.k16);
        this.icon_idArray.add(R.mipmap.k17);
        this.icon_idArray.add(R.mipmap.k18);
        this.icon_idArray.add(R.mipmap.k19);
        this.icon_idArray.add(R.mipmap.k20);
        this.icon_idArray.add(R.mipmap.k21);
        this.icon_idArray.add(R.mipmap.k22);
        this.icon_idArray.add(R.mipmap.k23);
        this.icon_idArray.add(R.mipmap.k24);
        this.icon_idArray.add(R.mipmap.k25);
        this.icon_idArray.add(R.mipmap.k26);
        this.icon_idArray.add(R.mipmap.k27);
        this.icon_idArray.add(R.mipmap.k28);
        this.icon_idArray.add(R.mipmap.k29);
        this.icon_idArray.add(R.mipmap.k30);
        this.icon_idArray.add(R.mipmap.k31);
        this.icon_idArray.add(R.mipmap.k32);
        this.icon_idArray.add(R.mipmap.k33);
        this.icon_idArray.add(R.mipmap.k34);
        this.icon_idArray.add(R.mipmap.k35);
        this.icon_idArray.add(R.mipmap.k36);
        this.icon_idArray.add(R.mipmap.k37);
        this.icon_idArray.add(R.mipmap.k38);
        this.icon_idArray.add(R.mipmap.k39);
        this.icon_idArray.add(R.mipmap.k40);
        this.icon_idArray.add(R.mipmap.k41);
        this.icon_idArray.add(R.mipmap.k42);
        this.icon_idArray.add(R.mipmap.k43);
        this.icon_idArray.add(R.mipmap.k44);
        this.icon_idArray.add(R.mipmap.k45);
        this.icon_idArray.add(R.mipmap.k46);
        this.icon_idArray.add(R.mipmap.k47);
        this.icon_idArray.add(R.mipmap.k48);
        this.icon_idArray.add(R.mipmap.k49);
        this.icon_idArray.add(R.mipmap.k50);
        this.icon_idArray.add(R.mipmap.k51);
        this.icon_idArray.add(R.mipmap.k52);
        this.icon_idArray.add(R.mipmap.k53);
        this.icon_idArray.add(R.mipmap.k54);
        this.icon_idArray.add(R.mipmap.k55);
        this.icon_idArray.add(R.mipmap.k56);
        this.icon_idArray.add(R.mipmap.k57);
        this.icon_idArray.add(R.mipmap.k58);
        this.icon_idArray.add(R.mipmap.k59);
        this.icon_idArray.add(R.mipmap.k60);
        // Field lists outlive a single view, and onCreateView can run again on the same fragment
        // instance. Clearing first keeps the strip at 10 thumbnails instead of appending a second
        // set.
        this.id_array_local.clear();
        this.id_array_local.add(Integer.valueOf(R.mipmap.bg1));
        this.id_array_local.add(Integer.valueOf(R.mipmap.bg2));
        this.id_array_local.add(Integer.valueOf(R.mipmap.bg3));
        this.id_array_local.add(Integer.valueOf(R.mipmap.bg4));
        this.id_array_local.add(Integer.valueOf(R.mipmap.bg5));
        this.id_array_local.add(Integer.valueOf(R.mipmap.bg6));
        this.id_array_local.add(Integer.valueOf(R.mipmap.bg7));
        this.id_array_local.add(Integer.valueOf(R.mipmap.bg8));
        this.id_array_local.add(Integer.valueOf(R.mipmap.bg9));
        this.id_array_local.add(Integer.valueOf(R.mipmap.bg10));
        LinearLayout ll_horizontal_view = (LinearLayout) root.findViewById(R.id.ll_horizontal_view);
        // Each pass inflates one row without a parent and adds it to the strip: 10 passes, one per
        // entry.
        for (int i = 0; i < this.id_array_local.size(); i++) {
            View horizontal_list_item = this.inflater.inflate(R.layout.raw_item_hv_theme, null);
            ImageView iv_kbd_bg1 = (ImageView) horizontal_list_item.findViewById(R.id.hor_image_item);
            // The view id equals the list index, so the third thumbnail (bg3) gets id 2.
            iv_kbd_bg1.setId(i);
            iv_kbd_bg1.setImageResource(this.id_array_local.get(i));
            iv_kbd_bg1.setVisibility(View.VISIBLE);
            // Each thumbnail gets its own listener instance, and every one holds this fragment.
            iv_kbd_bg1.setOnClickListener(new BackgroundResetClickListener(this));
            ll_horizontal_view.addView(horizontal_list_item);
        }
        this.keyGrid1 = (GridView) root.findViewById(R.id.grid_num);
        this.keyGrid2 = (GridView) root.findViewById(R.id.grid_qwer);
        this.keyGrid3 = (GridView) root.findViewById(R.id.grid_asdf);
        this.keyGrid4 = (GridView) root.findViewById(R.id.grid_zxc);

        this.key_iv1 = (ImageView) root.findViewById(R.id.iv_k1);
        this.key_iv2 = (ImageView) root.findViewById(R.id.iv_k2);
        this.key_iv3 = (ImageView) root.findViewById(R.id.iv_k3);
        this.key_iv4 = (ImageView) root.findViewById(R.id.iv_k4);
        this.key_iv5 = (ImageView) root.findViewById(R.id.iv_k5);
        this.key_iv6 = (ImageView) root.findViewById(R.id.iv_k6);
        this.key_iv7 = (ImageView) root.findViewById(R.id.iv_k7);
        this.key_tv1 = (TextView) root.findViewById(R.id.tv_k1);
        this.key_tv2 = (TextView) root.findViewById(R.id.tv_k2);
        this.key_tv3 = (TextView) root.findViewById(R.id.tv_k3);
        this.sel_color_view = (ImageView) root.findViewById(R.id.keycolorshown);
        this.id_fntcolor = (ImageView) root.findViewById(R.id.fntcolor);
        // A stored 0 is treated as unset and shows white (-1 is 0xFFFFFFFF). A color saved as 0,
        // fully transparent, therefore also shows white.
        if (this.prefs.getInt("bg_color2", 0) == 0) {
            this.sel_color_view.setBackgroundColor(-1);
        } else {
            this.sel_color_view.setBackgroundColor(this.prefs.getInt("bg_color2", 0));
        }
        // The same rule as above, applied to the font color swatch.
        if (this.prefs.getInt("text_color2", 0) == 0) {
            this.id_fntcolor.setBackgroundColor(-1);
        } else {
            this.id_fntcolor.setBackgroundColor(this.prefs.getInt("text_color2", 0));
        }
        this.iv_kbd_bg = (ImageView) root.findViewById(R.id.iv_kbd_bg);
        this.id_customizebg = (ImageView) root.findViewById(R.id.customizebg);
        this.iv_dark_bg = (ImageView) root.findViewById(R.id.iv_kbd_dark_bg);
        // Cleared before filling for the same reason as id_array_local, so each row keeps exactly
        // its listed labels.
        this.keys1.clear();
        this.keys1.add("1");
        this.keys1.add("2");
        this.keys1.add("3");
        this.keys1.add("4");
        this.keys1.add("5");
        this.keys1.add("6");
        this.keys1.add("7");
        this.keys1.add("8");
        this.keys1.add("9");
        this.keys1.add("0");
        this.keys2.clear();
        this.keys2.add("q");
        this.keys2.add("w");
        this.keys2.add("e");
        this.keys2.add("r");
        this.keys2.add("t");
        this.keys2.add("y");
        this.keys2.add("u");
        this.keys2.add("i");
        this.keys2.add("o");
        this.keys2.add("p");
        this.keys3.clear();
        this.keys3.add("a");
        this.keys3.add("s");
        this.keys3.add("d");
        this.keys3.add("f");
        this.keys3.add("g");
        this.keys3.add("h");
        this.keys3.add("j");
        this.keys3.add("k");
        this.keys3.add("l");
        this.keys4.clear();
        this.keys4.add("z");
        this.keys4.add("x");
        this.keys4.add("c");
        this.keys4.add("v");
        this.keys4.add("b");
        this.keys4.add("n");
        this.keys4.add("m");
        // Each grid gets its own adapter over its row list. The adapters are kept in fields so
        // applyTheme can notify them later.
        this.numAdapter = new KeyDemoAdapterTwo(getActivity(), this.keys1);
        this.keyGrid1.setAdapter(this.numAdapter);

        this.qwertyAdapter = new KeyDemoAdapterTwo(getActivity(), this.keys2);
        this.keyGrid2.setAdapter(this.qwertyAdapter);

        this.asdfAdapter = new KeyDemoAdapterTwo(getActivity(), this.keys3);
        this.keyGrid3.setAdapter(this.asdfAdapter);

        this.zxcvAdapter = new KeyDemoAdapterTwo(getActivity(), this.keys4);
        this.keyGrid4.setAdapter(this.zxcvAdapter);
        this.ll_bg_color = (LinearLayout) root.findViewById(R.id.iv_bg_color);
        this.ll_key_icon = (LinearLayout) root.findViewById(R.id.iv_key_icon);
        this.ll_key_color = (LinearLayout) root.findViewById(R.id.iv_key_color);
        // The three option rows and the change-image card each get a listener built with this
        // fragment.
        this.ll_bg_color.setOnClickListener(new BgColorPickerClickListener(this));

        this.ll_key_icon.setOnClickListener(new BgImageDialogClickListener(this));
        this.ll_key_color.setOnClickListener(new KeyColorPickerClickListener(this));
        this.iv_change_image = (CardView) root.findViewById(R.id.iv_change_image);
        this.iv_change_image.setOnClickListener(new GalleryPickClickListener(this));

        scrollView = root.findViewById(R.id.scrollview);

        this.sb_dark_bg = (Croller) root.findViewById(R.id.sb_dark_bg);
        // The stored int is divided by 100 for alpha, so 40 gives 0.4f. The default of 0 leaves
        // the overlay fully transparent.
        this.iv_dark_bg.setAlpha(((float) this.prefs.getInt("dark_bg_transparancy2", 0)) / 100.0f);
        this.sb_dark_bg.setProgress(this.prefs.getInt("dark_bg_transparancy2", 0));
        this.sb_dark_bg.setLabel("");
        this.sb_dark_bg.setOnCrollerChangeListener(new TransparencySeekListener(this));
        // This must run last, because applyTheme touches the key views, background views, overlay
        // and adapters assigned above. Calling it earlier would dereference null fields.
        applyTheme();
        return root;
    }

    // Repaints every preview element from the current preferences, resetting each view before
    // setting it, so the result depends only on what is stored and not on the previous repaint.
    public void applyTheme() {
        // A text color of 0 means unset and gives white labels. Any other value is applied to all
        // three labels.
        if (this.prefs.getInt("text_color2", 0) == 0) {
            this.key_tv1.setTextColor(-1);
            this.key_tv2.setTextColor(-1);
            this.key_tv3.setTextColor(-1);
        } else {
            this.key_tv1.setTextColor(this.prefs.getInt("text_color2", 0));
            this.key_tv2.setTextColor(this.prefs.getInt("text_color2", 0));
            this.key_tv3.setTextColor(this.prefs.getInt("text_color2", 0));
        }

        // Background resources are cleared so only the image resource set below shows on each
        // preview key.
        this.key_iv1.setBackgroundResource(0);
        this.key_iv2.setBackgroundResource(0);
        this.key_iv3.setBackgroundResource(0);
        this.key_iv4.setBackgroundResource(0);
        this.key_iv5.setBackgroundResource(0);
        this.key_iv6.setBackgroundResource(0);
        this.key_iv7.setBackgroundResource(0);

        // no stored key image means the default key drawable
        if (this.prefs.getInt("key_bg2", 0) == 0) {
            this.key_iv1.setImageResource(R.drawable.key_b1);
            this.key_iv2.setImageResource(R.drawable.key_b1);
            this.key_iv3.setImageResource(R.drawable.key_b1);

            this.key_iv4.setImageResource(R.drawable.key_b1);
            this.key_iv5.setImageResource(R.drawable.key_b1);
            this.key_iv6.setImageResource(R.drawable.key_b1);
            this.key_iv7.setImageResource(R.drawable.key_b1);
        } else {
            this.key_iv1.setImageResource(this.prefs.getInt("key_bg2", 0));
            this.key_iv2.setImageResource(this.prefs.getInt("key_bg2", 0));
            this.key_iv3.setImageResource(this.prefs.getInt("key_bg2", 0));

            this.key_iv4.setImageResource(this.prefs.getInt("key_bg2", 0));
            this.key_iv5.setImageResource(this.prefs.getInt("key_bg2", 0));
            this.key_iv6.setImageResource(this.prefs.getInt("key_bg2", 0));
            this.key_iv7.setImageResource(this.prefs.getInt("key_bg2", 0));
        }

        // Each value is read once here and used to pick exactly one branch below.
        String current_uri2 = this.prefs.getString("bg_uri2", "");
        int current_bg_idd = this.prefs.getInt("theme_bg2", 0);
        int current_color = this.prefs.getInt("bg_color2", 0);
        // All four slots are cleared first, so switching to a plain color, for example, leaves no
        // earlier image drawn over it.
        this.iv_kbd_bg.setImageResource(0);
        this.iv_kbd_bg.setBackgroundResource(0);
        this.id_customizebg.setImageResource(0);
        this.id_customizebg.setBackgroundResource(0);
        // priority: built-in theme, then plain color, then default image, then the stored image uri
        if (current_bg_idd > 0) {
            // The stored uri is loaded with the theme id as placeholder, shown while the load
            // runs. DiskCacheStrategy.ALL caches both the source and the resized data.
            Glide.with(getActivity()).load(Uri.parse(current_uri2)).placeholder(current_bg_idd).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.iv_kbd_bg);
            Glide.with(getActivity()).load(Uri.parse(current_uri2)).placeholder(current_bg_idd).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.id_customizebg);
            this.iv_kbd_bg.invalidate();
        } else if (current_color != 0) {
            // Only the main preview takes the color, and id_customizebg stays cleared from above.
            this.iv_kbd_bg.setBackgroundColor(current_color);
        } else if (current_uri2.equals("")) {
            this.iv_kbd_bg.setBackgroundResource(R.mipmap.bg1);
        } else {
            this.iv_kbd_bg.setImageResource(0);
            this.iv_kbd_bg.setBackgroundResource(0);
            // Both previews load the stored uri with bg1 as the placeholder, the same image as the
            // no-uri default.
            Glide.with(getActivity()).load(Uri.parse(current_uri2)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.iv_kbd_bg);

            Glide.with(getActivity()).load(Uri.parse(current_uri2)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.id_customizebg);
            this.iv_kbd_bg.invalidate();
        }
        // The overlay alpha is re-read here so a dial change shows on the next repaint.
        this.iv_dark_bg.setAlpha(((float) this.prefs.getInt("dark_bg_transparancy2", 0)) / 100.0f);
        // Each grid is asked to rebind its key cells after the repaint.
        this.numAdapter.notifyDataSetChanged();
        this.qwertyAdapter.notifyDataSetChanged();
        this.asdfAdapter.notifyDataSetChanged();
        this.zxcvAdapter.notifyDataSetChanged();
    }

    // Assigned in onCreateView and given a GalleryPickClickListener there.
    public CardView iv_change_image;

    // The picker result arrives with request 1, and the crop result with request 2. The chosen
    // uri travels between the two steps through the static Photo
    // fields, not through Intent extras.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // a picked image goes to the cropper first
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // With no data, no crop is started and nothing is stored.
            if (data == null) {
                return;
            }
            Photo.selectedUri = data.getData();
            // Request code 2 starts the crop, and its result returns to this same method.
            startActivityForResult(new Intent(getActivity(), Crop.class), 2);
        }
        // the cropped image becomes the keyboard background
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            this.iv_kbd_bg.setImageURI(Photo.selectedUri);
            this.id_customizebg.setImageURI(Photo.selectedUri);
            // theme_bg2 and bg_color2 are zeroed together with storing the uri, because applyTheme
            // checks them first. A leftover theme id or color would keep the new image from
            // showing.
            this.prefsEditor.putString("bg_uri2", Photo.pendingUri.toString());
            this.prefsEditor.putInt("theme_bg2", 0);
            this.prefsEditor.putInt("bg_color2", 0);
            // commit() writes synchronously, so applyTheme below reads the new values.
            this.prefsEditor.commit();
            // Both static fields are cleared after use, so the next pick starts with neither set.
            Photo.pendingUri = null;
            Photo.selectedUri = null;
            applyTheme();
        }
    }
}
