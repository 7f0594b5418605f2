// Stand-in for the Android Image Cropper library, which no registry here serves: the overlay
// that keeps the crop box's aspect ratio and draws the box (the largest centred rectangle of that
// ratio over the shown image) with the area outside it dimmed.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class CropOverlayView extends View {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final RectF imageBounds = new RectF();
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixedAspectRatio;

    public CropOverlayView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        dimPaint.setColor(0x99000000);
    }

    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
        invalidate();
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
        invalidate();
    }

    void setFixedAspectRatio(boolean fixed) {
        this.fixedAspectRatio = fixed;
        invalidate();
    }

    boolean isFixedAspectRatio() {
        return fixedAspectRatio;
    }

    int getAspectRatioX() {
        return aspectRatioX;
    }

    int getAspectRatioY() {
        return aspectRatioY;
    }

    /** Where the image shows inside this view; empty when there is no image. */
    void setImageBounds(RectF bounds) {
        imageBounds.set(bounds);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageBounds.isEmpty()) return;
        RectF box = CropImageView.centredCrop(imageBounds.width(), imageBounds.height(), fixedAspectRatio, aspectRatioX, aspectRatioY);
        box.offset(imageBounds.left, imageBounds.top);
        canvas.drawRect(0, 0, getWidth(), box.top, dimPaint);
        canvas.drawRect(0, box.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, dimPaint);
        canvas.drawRect(box.right, box.top, getWidth(), box.bottom, dimPaint);
        canvas.drawRect(box, borderPaint);
    }
}
