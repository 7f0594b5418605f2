/*
 * Leads the user through turning on this input method: enabling it in system settings, choosing it
 * as the current keyboard, then moving on to MainPage. Two static checks read the secure settings
 * strings for enabled and default input methods and test them by substring. The Next button and
 * the enable area walk the same steps, but only Next opens MainPage once both checks pass. The
 * labels change to a selection prompt once the keyboard is enabled, checked in onCreate and again
 * in onResume.
 */
package com.pelvotro.iOSaza.sndf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.state.SharedAds;

public class EnableActivity extends AppCompatActivity {
    public TextView policyText;
    public ImageView nextButton;
    public RelativeLayout gradientLayout,enableKeyboardLayout;
    public TextView enableText,instructionText;
    /**
     * Returns false for a null or empty setting. Otherwise it returns true when the stored default
     * input method id contains this app's package name anywhere as a substring.
     */
    public static boolean isDefaultKeyboard(Context context) {
        String string = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        ComponentName.unflattenFromString(string);
        return string.contains(context.getPackageName());
    }

    /**
     * The setting holds every enabled input method in one string, so the search matches if the
     * fixed package name appears anywhere in it.
     */
    public static boolean isKeyboardEnabled(Context context) {
        String string = Settings.Secure.getString(context.getContentResolver(), "enabled_input_methods");
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        ComponentName.unflattenFromString(string);
        return string.contains("com.pelvotro.iOSaza.sndf");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable);

        policyText= findViewById(R.id.tvPolicy);
        nextButton= findViewById(R.id.nextbtn);
        gradientLayout=findViewById(R.id.gradientgbacg);
        enableKeyboardLayout=findViewById(R.id.enableKeyboard);
        enableText=findViewById(R.id.enabletxtid);
        instructionText=findViewById(R.id.txtid);

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Order of checks: not enabled opens the input method settings list; enabled but
                // not default shows the system picker. Only when both pass does it open MainPage,
                // and finish removes this screen from the back stack.
                if (!isKeyboardEnabled(EnableActivity.this)) {
                    startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addCategory(Intent.CATEGORY_DEFAULT));
                } else if (!isDefaultKeyboard(EnableActivity.this)) {
                    ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                } else  {
                    Intent intent = new Intent(EnableActivity.this, MainPage.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
       // Opens SharedAds.ad.baseUrl as a URL in whatever app handles ACTION_VIEW.
       policyText.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse(SharedAds.ad.baseUrl) );
               startActivity(browse);
           }
       });
        // A one-second view animation on the gradient layout runs alongside a frame animation from
        // its background.
        Animation an = AnimationUtils.loadAnimation(EnableActivity.this, R.anim.mytransiotion);
        an.setDuration(1000);
        gradientLayout.startAnimation(an);
        // The background must be set before getBackground, because the next line casts the result
        // to AnimationDrawable.
        gradientLayout.setBackgroundResource(R.drawable.btngrd);// animation list declared in drawable
        AnimationDrawable frameAnimation = (AnimationDrawable) gradientLayout.getBackground();
        // 500 ms fades in and out blend each frame into the next.
        frameAnimation.setEnterFadeDuration(500);
        frameAnimation.setExitFadeDuration(500);
        frameAnimation.start();

        // Same steps as Next without the final navigation, so a tap here never leaves this screen.
        enableKeyboardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isKeyboardEnabled(EnableActivity.this)) {
                    startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addCategory(Intent.CATEGORY_DEFAULT));
                } else if (!isDefaultKeyboard(EnableActivity.this)) {
                    ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                }
            }
        });

        if (isKeyboardEnabled(this)){
            enableText.setText("Select");
            instructionText.setText("Select Keyboadrd");
        }

        }

        @Override
        public void onResume(){
            super.onResume();
            // Checked again on resume because the user enables the keyboard in system settings and
            // then returns here. The labels are only ever set to Select and never switched back.
            if (isKeyboardEnabled(this)){
                enableText.setText("Select");
                instructionText.setText("Select Keyboadrd");
            }
        }
    }
