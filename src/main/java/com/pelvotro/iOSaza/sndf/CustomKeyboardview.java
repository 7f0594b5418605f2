/*
 * Draws every key of the attached keyboard itself, on top of the stock KeyboardView pass: a
 * background drawable, then a centered text label or the key's icon. Colors and backgrounds come
 * from the photo_keyboard preferences, which are read again on every draw. The stored orientation
 * value picks either the key_bg/text_color pair or the key_bg2/text_color2 pair, falling back to
 * R.mipmap.k13 and white. One-character labels, or keys with several codes, use a fixed size of
 * 45. Longer labels use a size read by reflection from KeyboardView's private field. Keys labelled
 * sssss are drawn invisible.
 */
package com.pelvotro.iOSaza.sndf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

@SuppressLint("WrongConstant")
public class CustomKeyboardview extends KeyboardView {
    public Context context;
    public SharedPreferences prefs;

    public CustomKeyboardview(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        this.context = context2;
    }

    /**
     * super.onDraw runs first, so everything drawn below lies over the stock rendering.
     */
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fetched on each draw, so a preference change shows on the next redraw without recreating
        // the view.
        this.prefs = this.context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.prefs.edit();

        Keyboard keyboard = getKeyboard();
        List<Keyboard.Key> keyList;
        if (keyboard != null) {
            keyList = keyboard.getKeys();
        } else {
            keyList = null;
        }
        if (keyList != null) {
            Iterator<Keyboard.Key> it = keyList.iterator();
            while (it.hasNext()) {
                Keyboard.Key key = it.next();
                // orientation 0 selects the first set of keys and any other value selects the
                // 2-suffixed keys. A stored 0 for a background or a color counts as unset and
                // falls back to the default.
                if (this.prefs.getInt("orientation", 0) == 0) {
                    if (this.prefs.getInt("key_bg", 0) != 0) {
                        drawKeyBackground(this.prefs.getInt("key_bg", 0), canvas, key);
                    } else {
                        drawKeyBackground(R.mipmap.k13, canvas, key);
                    }
                } else if (this.prefs.getInt("key_bg2", 0) != 0) {
                    drawKeyBackground(this.prefs.getInt("key_bg2", 0), canvas, key);
                } else {
                    drawKeyBackground(R.mipmap.k13, canvas, key);
                }


                Rect rect = new Rect();
                Paint paint = new Paint();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setAntiAlias(true);
                if (this.prefs.getInt("orientation", 0) == 0) {
                    if (this.prefs.getInt("text_color", 0) != 0) {
                        paint.setColor(this.prefs.getInt("text_color", 0));
                    } else {
                        // -1 is 0xFFFFFFFF, opaque white.
                        paint.setColor(-1);
                    }
                } else if (this.prefs.getInt("text_color2", 0) != 0) {
                    paint.setColor(this.prefs.getInt("text_color2", 0));
                } else {
                    paint.setColor(-1);
                }
                if (key.label != null) {
                    // Text size 0 together with the hide color means no visible glyphs, while the
                    // key keeps its background and its place in the layout.
                    if (key.label.toString().equals("sssss")) {
                        paint.setTextSize(0.0f);
                        paint.setColor(this.context.getResources().getColor(R.color.text_hide_color));
                    } else {
                        // Example: label "a" has length 1, so it takes the fixed-size branch.
                        // Label "abc" with a single code takes the reflected size, but with two
                        // codes it also gets the fixed size.
                        if (key.label.toString().length() <= 1 || key.codes.length >= 2) {
                            try {
                                Field declaredField = KeyboardView.class.getDeclaredField("mLabelTextSize");
                                declaredField.setAccessible(true);
                                ((Integer) declaredField.get(this)).intValue();
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e2) {
                                e2.printStackTrace();
                            }
                            // Paint text size is in pixels, so 45 does not scale with screen
                            // density.
                            paint.setTextSize(45.0f);
                            paint.setTypeface(Typeface.defaultFromStyle(0));
                        } else {
                            // Label size comes from KeyboardView's private mLabelTextSize field.
                            int i = 0;
                            boolean sizeRead = false;
                            try {
                                Field declaredField2 = KeyboardView.class.getDeclaredField("mLabelTextSize");
                                declaredField2.setAccessible(true);
                                // i stays 0 if the field is missing or cannot be read.
                                i = ((Integer) declaredField2.get(this)).intValue();
                                sizeRead = true;
                            } catch (NoSuchFieldException e3) {
                                e3.printStackTrace();
                            } catch (IllegalAccessException e4) {
                                e4.printStackTrace();
                            }
                            if (!sizeRead) {
                                paint.setTextSize(0.0f);
                                paint.setTypeface(Typeface.defaultFromStyle(0));
                                paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), rect);
                                canvas.drawText(key.label.toString(), (float) ((key.width / 2) + key.x), (float) ((key.height / 2) + key.y + (rect.height() / 2)), paint);
                                paint.setTextSize(0.0f);
                                paint.setTypeface(Typeface.defaultFromStyle(0));
                                paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), rect);
                                canvas.drawText(key.label.toString(), (float) ((key.width / 2) + key.x), (float) ((key.height / 2) + key.y + (rect.height() / 2)), paint);
                            }
                            // i is the reflected size, or 0 when the lookup failed.
                            paint.setTextSize((float) i);
                            paint.setTypeface(Typeface.defaultFromStyle(0));
                        }
                    }
                    paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), rect);
                    // x is the key's horizontal center. y is its vertical center plus half the
                    // label's bounds height: a key at y=100, 80 high, with a 30-pixel-tall label
                    // gets baseline 100+40+15=155, which roughly centers the glyphs.
                    canvas.drawText(key.label.toString(), (float) ((key.width / 2) + key.x), (float) ((key.height / 2) + key.y + (rect.height() / 2)), paint);
                } else if (key.icon != null) {
                    // Centers the icon at its intrinsic size without scaling. Example: a 120-wide
                    // key at x=0 with a 48-wide icon gives left 36 and right 84.
                    key.icon.setBounds(key.x + ((key.width - key.icon.getIntrinsicWidth()) / 2), key.y + ((key.height - key.icon.getIntrinsicHeight()) / 2), key.x + ((key.width - key.icon.getIntrinsicWidth()) / 2) + key.icon.getIntrinsicWidth(), key.y + ((key.height - key.icon.getIntrinsicHeight()) / 2) + key.icon.getIntrinsicHeight());
                    key.icon.draw(canvas);
                }
            }
        }
    }

    /**
     * Loads the drawable again for each key on every draw and stretches it over the key's full
     * rectangle. setState is applied only when the first code is nonzero, so keys whose first code
     * is 0 always draw in the drawable's default state and never reflect a pressed state.
     */
    public final void drawKeyBackground(int i, Canvas canvas, Keyboard.Key key) {
        Drawable drawable = this.context.getResources().getDrawable(i);
        int[] currentDrawableState = key.getCurrentDrawableState();
        if (key.codes[0] != 0) {
            drawable.setState(currentDrawableState);
        }
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        drawable.draw(canvas);
    }

    @Override
    public boolean isShifted() {
        throw new RuntimeException("Stub!");
    }

}
