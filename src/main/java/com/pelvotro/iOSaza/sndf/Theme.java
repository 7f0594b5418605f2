/*
 * Lists ten built-in keyboard backgrounds from mipmap resources in a ListView through
 * ThemeAdapter2, with a banner ad loaded above it. The static instance and adapter are replaced by
 * each new Theme. The back arrow and the system Back key both go through onBackPressed, which
 * handles an IronSource banner and AdController before finishing.
 */
package com.pelvotro.iOSaza.sndf;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import app.common.ads.AdManager;
import app.keyboard.adapters.ThemeAdapter2;

import java.util.ArrayList;

/**
 * Lists the built-in backgrounds. instance and adapter are static and point at the most recently
 * created Theme; instance is let go when that Theme is destroyed.
 */
public class Theme extends AppCompatActivity {
    public static Theme instance;
    public ArrayList<Integer> bgList;
    public static ThemeAdapter2 adapter;
    public ImageView backButton;
    public ListView themeList;
    @Override
    public void onBackPressed() {
        // A BANNER-sized IronSource banner layout is created and destroyed at once before
        // AdController.onBack runs.
        ISBannerSize sample = ISBannerSize.BANNER;
        IronSourceBannerLayout banner = IronSource.createBanner(this, sample);
        IronSource.destroyBanner(banner);
        AdController.onBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_theme);
        AdManager.loadBanner(this, (FrameLayout) findViewById(R.id.adViewAdaptiveBanner));
        // Overwrites any earlier Theme's instance, as the adapter below does too.
        instance = this;
        backButton = (ImageView) findViewById(R.id.iv_back);
        themeList = (ListView) findViewById(R.id.lv_theme);
        bgList = new ArrayList<>();
        bgList.clear();
        // Positions 0 to 9 hold the resource ids bg1 to bg10, in that order.
        bgList.add(Integer.valueOf(R.mipmap.bg1));
        bgList.add(Integer.valueOf(R.mipmap.bg2));
        bgList.add(Integer.valueOf(R.mipmap.bg3));
        bgList.add(Integer.valueOf(R.mipmap.bg4));
        bgList.add(Integer.valueOf(R.mipmap.bg5));
        bgList.add(Integer.valueOf(R.mipmap.bg6));
        bgList.add(Integer.valueOf(R.mipmap.bg7));
        bgList.add(Integer.valueOf(R.mipmap.bg8));
        bgList.add(Integer.valueOf(R.mipmap.bg9));
        bgList.add(Integer.valueOf(R.mipmap.bg10));
        // The adapter gets the application context and this activity's list.
        adapter = new ThemeAdapter2(getApplicationContext(), this.bgList);
        themeList.setAdapter(adapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only while instance still points at this Theme and not at a newer one.
        if (instance == this) {
            instance = null;
        }
    }
}
