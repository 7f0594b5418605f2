/*
 * Shows a grid of key icon images. onCreate builds an ordered list of 69 mipmap resource ids: nine
 * named k01 to k09, then sixty named k1 to k60. It passes that list and the application context to
 * KeyBackgroundAdapter, which the GridView uses as its data source. The back icon and the system
 * back key both go through onBackPressed, which calls AdController.onScreenClosed and then
 * finishes. This screen reads and writes no preferences.
 */
package com.pelvotro.iOSaza.sndf;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.adapters.KeyBackgroundAdapter;

import java.util.ArrayList;

public class KeyIcon extends AppCompatActivity {
    public ImageView backButton;
    public GridView iconGrid;
    /**
     * Holds drawable resource ids as Integers; it is filled only in onCreate and then given to the
     * adapter.
     */
    public ArrayList<Integer> iconIds;


    @Override
    public void onBackPressed() {
        AdController.onScreenClosed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_key_iconctivity);
        // A new list is made on each onCreate, so a recreated activity starts empty instead of
        // appending a second set of ids.
        iconIds = new ArrayList<>();
        iconIds.clear();
        // The order of these adds is the order of the list the adapter receives. The zero-padded
        // k01 to k09 come first and are separate resources from k1 to k9, so position 0 holds k01
        // and position 9 holds k1.
        iconIds.add(R.mipmap.k01);
        iconIds.add(R.mipmap.k02);
        iconIds.add(R.mipmap.k03);
        iconIds.add(R.mipmap.k04);
        iconIds.add(R.mipmap.k05);
        iconIds.add(R.mipmap.k06);
        iconIds.add(R.mipmap.k07);
        iconIds.add(R.mipmap.k08);
        iconIds.add(R.mipmap.k09);
        iconIds.add(R.mipmap.k1);
        iconIds.add(R.mipmap.k2);
        iconIds.add(R.mipmap.k3);
        iconIds.add(R.mipmap.k4);
        iconIds.add(R.mipmap.k5);
        iconIds.add(R.mipmap.k6);
        iconIds.add(R.mipmap.k7);
        iconIds.add(R.mipmap.k8);
        iconIds.add(R.mipmap.k9);
        iconIds.add(R.mipmap.k10);
        iconIds.add(R.mipmap.k11);
        iconIds.add(R.mipmap.k12);
        iconIds.add(R.mipmap.k13);
        iconIds.add(R.mipmap.k14);
        iconIds.add(R.mipmap.k15);
        iconIds.add(R.mipmap.k16);
        iconIds.add(R.mipmap.k17);
        iconIds.add(R.mipmap.k18);
        iconIds.add(R.mipmap.k19);
        iconIds.add(R.mipmap.k20);
        iconIds.add(R.mipmap.k21);
        iconIds.add(R.mipmap.k22);
        iconIds.add(R.mipmap.k23);
        iconIds.add(R.mipmap.k24);
        iconIds.add(R.mipmap.k25);
        iconIds.add(R.mipmap.k26);
        iconIds.add(R.mipmap.k27);
        iconIds.add(R.mipmap.k28);
        iconIds.add(R.mipmap.k29);
        iconIds.add(R.mipmap.k30);
        iconIds.add(R.mipmap.k31);
        iconIds.add(R.mipmap.k32);
        iconIds.add(R.mipmap.k33);
        iconIds.add(R.mipmap.k34);
        iconIds.add(R.mipmap.k35);
        iconIds.add(R.mipmap.k36);
        iconIds.add(R.mipmap.k37);
        iconIds.add(R.mipmap.k38);
        iconIds.add(R.mipmap.k39);
        iconIds.add(R.mipmap.k40);
        iconIds.add(R.mipmap.k41);
        iconIds.add(R.mipmap.k42);
        iconIds.add(R.mipmap.k43);
        iconIds.add(R.mipmap.k44);
        iconIds.add(R.mipmap.k45);
        iconIds.add(R.mipmap.k46);
        iconIds.add(R.mipmap.k47);
        iconIds.add(R.mipmap.k48);
        iconIds.add(R.mipmap.k49);
        iconIds.add(R.mipmap.k50);
        iconIds.add(R.mipmap.k51);
        iconIds.add(R.mipmap.k52);
        iconIds.add(R.mipmap.k53);
        iconIds.add(R.mipmap.k54);
        iconIds.add(R.mipmap.k55);
        iconIds.add(R.mipmap.k56);
        iconIds.add(R.mipmap.k57);
        iconIds.add(R.mipmap.k58);
        iconIds.add(R.mipmap.k59);
        iconIds.add(R.mipmap.k60);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The grid is looked up and given its adapter only after the list holds all 69 ids.
        iconGrid = findViewById(R.id.grid_key_bg);
        final KeyBackgroundAdapter adapter = new KeyBackgroundAdapter(getApplicationContext(), iconIds);
        iconGrid.setAdapter(adapter);
    }
}
