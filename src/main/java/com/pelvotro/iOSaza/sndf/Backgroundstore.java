/*
 * Shows ten fixed background images in a two-column grid and loads a banner ad into the layout's
 * banner container. The images' resource ids are collected in backgroundIds in display order and
 * handed to ThemeAdapter, which renders the grid. Back, from the toolbar icon or the system
 * button, runs the ad controller's back hook and then closes the screen.
 */
package com.pelvotro.iOSaza.sndf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;

import app.common.ads.AdManager;
import app.keyboard.adapters.ThemeAdapter;

import java.util.ArrayList;

public class Backgroundstore extends AppCompatActivity {

    /**
     * Holds mipmap resource ids, not bitmaps. The order here is the grid order, with bg1 first.
     */
    public ArrayList<Integer> backgroundIds = new ArrayList<>();
    public ImageView backButton;
    public RecyclerView recyclerView;
    public void onBackPressed() {
        IronSource.destroyBanner(IronSource.createBanner(this, ISBannerSize.BANNER));
        AdController.onBack();
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_backgroundstore);
        AdManager.loadBanner(this, (FrameLayout) findViewById(R.id.adViewAdaptiveBanner));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // Span count 2, so the ten entries fill five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        LayoutInflater.from(this);
        getSharedPreferences("photo_keyboard", MODE_PRIVATE).edit();
        backgroundIds.clear();
        backgroundIds.add(Integer.valueOf(R.mipmap.bg1));
        backgroundIds.add(Integer.valueOf(R.mipmap.bg2));
        backgroundIds.add(Integer.valueOf(R.mipmap.bg3));
        backgroundIds.add(Integer.valueOf(R.mipmap.bg4));
        backgroundIds.add(Integer.valueOf(R.mipmap.bg5));
        backgroundIds.add(Integer.valueOf(R.mipmap.bg6));
        backgroundIds.add(Integer.valueOf(R.mipmap.bg7));
        backgroundIds.add(Integer.valueOf(R.mipmap.bg8));
        backgroundIds.add(Integer.valueOf(R.mipmap.bg9));
        backgroundIds.add(Integer.valueOf(R.mipmap.bg10));
        // The adapter receives the list itself, after all ten ids are added.
        ThemeAdapter adapter = new ThemeAdapter(backgroundIds, this);
        recyclerView.setAdapter(adapter);
        // The back icon calls onBackPressed, so both ways out go through the same ad hook and
        // finish.
        backButton=(ImageView)findViewById(R.id.iv_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();

                }
            });

    }


}
