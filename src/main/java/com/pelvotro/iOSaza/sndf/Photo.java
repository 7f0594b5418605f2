/*
 * Shows the background-photo screen: a banner ad, a progress bar, and, after a 200 ms delay, a
 * two-page ViewPager whose pages are switched by swiping or by tapping one of two tab layouts. The
 * static helpers reach the activity through instance, which onCreate sets and onDestroy clears, so
 * they work only while a Photo is alive. requestStoragePermission asks for write access with
 * request code 1, and onRequestPermissionsResult handles that code by creating the app folder on a
 * grant or showing a toast on a denial.
 */
package com.pelvotro.iOSaza.sndf;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import app.keyboard.theme.PhotoPageChangeListener;
import app.keyboard.theme.PhotoTabZeroClickListener;
import app.keyboard.theme.PhotoTabOneClickListener;
import app.keyboard.theme.CountedPagerAdapter;
import app.keyboard.ads.SharedState;
import app.common.ads.AdManager;

import java.io.File;

/**
 * Background-photo screen with a two-page pager, switched by two tabs. The static instance points
 * at the most recently created Photo until it is destroyed.
 */
@SuppressLint("WrongConstant")
public class Photo extends AppCompatActivity {
    public static Photo instance;
    public static Uri pendingUri, selectedUri;
    public RelativeLayout portLayout, landLayout, allLayout;
    public TextView text1, text2;
    public ImageView image1, image2, backButton;
    public ProgressBar progressBar;
    public ViewPager pager;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onBackPressed() {
        // AdController.onBack runs before the activity is finished.
        AdController.onBack();
        finish();
    }

    /**
     * Reads instance, so it must only run after onCreate has set it. It also sets
     * SharedState.folderName to the app name, and mkdirs is skipped when the folder exists.
     */
    public static void createAppFolder() {
        // The folder path is the external storage root, a slash, and the app_name string; for
        // example, an app_name of "Keys" gives root + "/Keys".
        String BASE_FOLDER = Environment.getExternalStorageDirectory().toString();
        SharedState.folderName = instance.getResources().getString(R.string.app_name);
        File file = new File(BASE_FOLDER + "/" + SharedState.folderName);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 1 is the only code onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(instance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // Before API 23 this permission is granted at install time, so the folder is created
            // straight away.
            createAppFolder();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo);

        // The banner is placed in the adViewAdaptiveBanner frame.
        AdManager.loadBanner(this, (FrameLayout) findViewById(R.id.adViewAdaptiveBanner));

        allLayout = (RelativeLayout) findViewById(R.id.loutall);
        progressBar = (ProgressBar) findViewById(R.id.progressnar);
        prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Must be set before the static helpers run, since they read it without checking it.
        instance = this;

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Views and pager are set up 200 ms later through a Handler on the creating thread. Until
        // then the fields assigned inside stay null and the progress bar stays visible.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                portLayout = (RelativeLayout) findViewById(R.id.rel_port);
                landLayout = (RelativeLayout) findViewById(R.id.rel_land);

                text1 = (TextView) findViewById(R.id.t1);
                text2 = (TextView) findViewById(R.id.tv2);
                image1 = (ImageView) findViewById(R.id.iv1);
                image2 = (ImageView) findViewById(R.id.iv2);
                pager = (ViewPager) findViewById(R.id.pager);


                // A page count of 2 matches the two tab layouts wired below.
                pager.setAdapter(new CountedPagerAdapter( getSupportFragmentManager(), 2));
                progressBar.setVisibility(View.GONE);
                allLayout.setVisibility(View.VISIBLE);
                pager.setCurrentItem(0);
                // The page listener and both tab listeners are given this activity.
                pager.setOnPageChangeListener(new PhotoPageChangeListener(Photo.this));

                portLayout.setOnClickListener(new PhotoTabZeroClickListener(Photo.this));

                landLayout.setOnClickListener(new PhotoTabOneClickListener(Photo.this));
            }
        }, 200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        if (requestCode != 1) {
            return;
        }
        // An empty result array, as from a cancelled request, counts as a denial; 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (iArr.length <= 0 || iArr[0] != 0) {
            Toast.makeText(getApplicationContext(), "Please Allow Permission to Set Photo on Keyboard", Toast.LENGTH_SHORT).show();
            return;
        }
        createAppFolder();
        // The "choose image" toast appears only on the first grant, because the flag is committed
        // right before it.
        if (!prefs.getBoolean("first_time_permission", false)) {
            prefsEditor.putBoolean("first_time_permission", true);
            prefsEditor.commit();
            Toast.makeText(getApplicationContext(), "Now Choose Image From Gallery", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer Photo may already have replaced instance, so it is cleared only while it still
        // points at this one.
        if (instance == this) {
            instance = null;
        }
    }
}
