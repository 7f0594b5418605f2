// Stand-in for the Croller dial library, which no registry here serves: a round dial with a
// progress of 0..100 and an optional centre label.
package com.sdsmdg.harjot.crollerTest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Croller extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int progress;
    private String label = "";
    private OnCrollerChangeListener listener;

    public Croller(Context context) {
        this(context, null);
    }

    public Croller(Context context, AttributeSet attrs) {
        // Layout XML attributes reach only View here, so this stub ignores the dial's own
        // attributes such as label, max and colours, which the Croller library reads from layout
        // XML.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setColor(Color.DKGRAY);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(14 * density);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnCrollerChangeListener(OnCrollerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - trackPaint.getStrokeWidth() * 2;
        if (radius <= 0) return;
        canvas.drawCircle(cx, cy, radius, trackPaint);
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = progress * 3.6f;
        canvas.drawArc(arcBounds, -90f, sweep, false, progressPaint);
        // Indicator dot on the circle at the progress angle, clockwise from the top.
        double angle = Math.toRadians(sweep);
        float ix = cx + (float) (radius * Math.sin(angle));
        float iy = cy - (float) (radius * Math.cos(angle));
        canvas.drawCircle(ix, iy, progressPaint.getStrokeWidth() * 2, labelPaint);
        if (label != null && label.length() > 0) {
            canvas.drawText(label, cx, cy - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint);
        }
    }

    /**
     * Rule: the touch point's angle around the centre, measured clockwise from 12 o'clock
     * (0..360 degrees), is mapped linearly to a progress of 0..100. onStartTrackingTouch is called at
     * touch start, onProgressChanged on every change of progress while dragging, onStopTrackingTouch
     * at touch end.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                updateFromTouch(event.getX(), event.getY());
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateFromTouch(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(x - getWidth() / 2f, getHeight() / 2f - y));
        if (degrees < 0) degrees += 360;
        int newProgress = (int) Math.round(degrees / 360.0 * 100.0);
        if (newProgress > 100) newProgress = 100;
        if (newProgress != progress) {
            setProgress(newProgress);
            if (listener != null) listener.onProgressChanged(this, progress);
        }
    }
}
