/*
 * Offers two ways out besides Back. Next saves the fixed-ratio crop as a PNG in a folder named
 * after the app on external storage, points Photo.pendingUri at that file and asks the media
 * scanner to index it. Skip passes Photo.selectedUri through unchanged. The caller must set
 * Photo.selectedUri before starting this screen and read Photo.pendingUri once the result comes
 * back.
 */
package com.pelvotro.iOSaza.sndf;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImageView;

import app.keyboard.theme.ScanCompletedListener;
import app.keyboard.theme.ScanLoggingListener;
import app.keyboard.ads.SharedState;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Crops Photo.selectedUri and returns the result through Photo.pendingUri with RESULT_OK.
 */
@SuppressLint("WrongConstant")
public class Crop extends AppCompatActivity {

    public ImageView backButton;
    public CropImageView cropImageView;
    public Button nextButton,skipButton;


    public void onBackPressed() {
        AdController.onBack();
        finish();
    }
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop);

                backButton = (ImageView) findViewById(R.id.iv_back);
        nextButton = (Button) findViewById(R.id.iv_next);
        skipButton =(Button)findViewById(R.id.iv_skip);
        CropImageView cropImageView2 = (CropImageView) findViewById(R.id.cropImageView);
        this.cropImageView = cropImageView2;
        // Ratio 7 wide to 6 high. With setFixedAspectRatio(true) the user can resize the frame but
        // not change its shape: a frame 700 units wide is always 600 high.
        cropImageView2.cropOverlayView.setAspectRatioX(7);
        cropImageView2.cropOverlayView.setAspectRatioY(6);
        cropImageView2.setFixedAspectRatio(true);
        // Loads asynchronously, so the image may appear after onCreate has returned.
        this.cropImageView.setImageUriAsync(Photo.selectedUri);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                onBackPressed();

                }
            });
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getApplicationContext(), "Please Wait....", Toast.LENGTH_SHORT).show();
                    Bitmap croppedImage = cropImageView.getCroppedImage();
                    Photo.pendingUri = null;
                    SharedState.cropFolderName = getResources().getString(R.string.app_name);
                    Calendar instance = Calendar.getInstance();
                    System.out.println(new StringBuilder().append("Current time => ").append(instance.getTime()).toString());
                    // The file name is the current time to the second, in the pattern yyyy-MM-dd
                    // HH:mm:ss, plus .png. Two saves within the same second target the same name,
                    // and the later one replaces the earlier.
                    File file = new File(new StringBuilder().append(Environment.getExternalStorageDirectory().toString()).append("/").append(SharedState.cropFolderName).toString(), new StringBuilder().append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(instance.getTime())).append(".png").toString());
                    // pendingUri is set before the write. If the write then fails, it still holds
                    // this file's URI and the activity finishes without RESULT_OK.
                    Photo.pendingUri = Uri.fromFile(file);

                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new ScanLoggingListener(Crop.this));
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                    // A failed write is printed, and the activity finishes without RESULT_OK.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        // The quality value of 100 is ignored for PNG, which is lossless.
                        croppedImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                        return;
                    }


                    // Once the PNG has been written, the file is scanned again so media apps can
                    // pick up the finished image.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new ScanCompletedListener(Crop.this));

                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(file.toString())));

                    // RESULT_OK is set only here and in Skip. Back finishes with the default
                    // result, RESULT_CANCELED.
                    setResult(RESULT_OK);
                    finish();

                }
            });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Please Wait....", Toast.LENGTH_SHORT).show();
                // No copy is made. The caller gets back the same URI it supplied.
                Photo.pendingUri = Photo.selectedUri;
                setResult(RESULT_OK);
                finish();
            }
        });


    }

}
