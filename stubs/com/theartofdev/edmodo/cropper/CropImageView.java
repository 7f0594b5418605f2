// Stand-in for the Android Image Cropper library, which no registry here serves: the view that
// shows an image from a uri under a crop box (field cropOverlayView) and crops the largest centred
// part of the image in the box's aspect ratio (the whole image when the ratio is not fixed).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends FrameLayout {

    public final CropOverlayView cropOverlayView;
    private final ImageView imageView;
    private Bitmap bitmap;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropOverlayView = new CropOverlayView(context);
        addView(cropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFixedAspectRatio(boolean fixed) {
        cropOverlayView.setFixedAspectRatio(fixed);
    }

    /** Loads the image on the calling thread and shows it; on failure no image is shown. */
    public void setImageUriAsync(Uri uri) {
        Bitmap loaded = null;
        if (uri != null) {
            try {
                InputStream in = getContext().getContentResolver().openInputStream(uri);
                try {
                    loaded = BitmapFactory.decodeStream(in);
                } finally {
                    if (in != null) in.close();
                }
            } catch (IOException | SecurityException e) {
                Log.w("CropImageView", "cannot load " + uri, e);
            }
        }
        bitmap = loaded;
        imageView.setImageBitmap(bitmap);
        updateOverlayBounds();
    }

    /** The largest centred part of the image in the fixed ratio, the whole image if not fixed; null without an image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        RectF crop = centredCrop(bitmap.getWidth(), bitmap.getHeight(), cropOverlayView.isFixedAspectRatio(), cropOverlayView.getAspectRatioX(), cropOverlayView.getAspectRatioY());
        int x = Math.round(crop.left);
        int y = Math.round(crop.top);
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(crop.width())));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(crop.height())));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    /** Largest rectangle of ratio ratioX:ratioY centred in width x height (all of it if not fixed). */
    static RectF centredCrop(float width, float height, boolean fixed, int ratioX, int ratioY) {
        if (!fixed || ratioX <= 0 || ratioY <= 0) return new RectF(0, 0, width, height);
        float cropW = width;
        float cropH = width * ratioY / ratioX;
        if (cropH > height) {
            cropH = height;
            cropW = height * ratioX / ratioY;
        }
        float left = (width - cropW) / 2f;
        float top = (height - cropH) / 2f;
        return new RectF(left, top, left + cropW, top + cropH);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateOverlayBounds();
    }

    private void updateOverlayBounds() {
        RectF bounds = new RectF();
        if (bitmap != null && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
            bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            Matrix fit = new Matrix();
            fit.setRectToRect(new RectF(bounds), new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
            fit.mapRect(bounds);
        }
        cropOverlayView.setImageBounds(bounds);
    }
}
