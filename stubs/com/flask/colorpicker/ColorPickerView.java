// Stand-in for the colour-picker dialog library, which no registry here serves: the picker view.
// It shows a wheel of swatches: a white swatch in the centre and rings around it, each ring
// holding `density` swatches whose hues step evenly around the colour wheel (hue 0, red, at 12
// o'clock, going clockwise) and whose saturation grows ring by ring to full on the outermost
// ring. A touch released on a swatch picks its colour and tells every listener in listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class ColorPickerView extends View {

    /** Wheel types: FLOWER swatches grow towards the rim, CIRCLE swatches are all one size. */
    public enum WHEEL_TYPE {FLOWER, CIRCLE}

    public ArrayList<OnColorSelectedListener> listeners = new ArrayList<>();

    private final Paint swatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int selectedColor = Color.WHITE;

    // Swatch centres, radii and colours, rebuilt from the density and the view size.
    private float[] swatchX = new float[0];
    private float[] swatchY = new float[0];
    private float[] swatchR = new float[0];
    private int[] swatchColor = new int[0];

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        outlinePaint.setColor(Color.DKGRAY);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        layoutSwatches();
        invalidate();
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        layoutSwatches();
        invalidate();
    }

    public void setInitialColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (240 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutSwatches();
    }

    private void layoutSwatches() {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy);
        int rings = Math.max(1, density / 2);
        // Not laid out yet: no swatches to show or hit.
        int count = outer > 0 ? 1 + rings * density : 0;
        swatchX = new float[count];
        swatchY = new float[count];
        swatchR = new float[count];
        swatchColor = new int[count];
        if (count == 0) return;
        // Ring k (1..rings) sits at k steps from the centre; the rim leaves half a step spare.
        float step = outer / (rings + 0.5f);
        float maxSwatch = step / 2f;
        swatchX[0] = cx;
        swatchY[0] = cy;
        swatchR[0] = maxSwatch;
        swatchColor[0] = Color.WHITE;
        float[] hsv = new float[3];
        int i = 1;
        for (int k = 1; k <= rings; k++) {
            float ringRadius = step * k;
            // Keep neighbouring swatches on one ring from overlapping.
            float fit = (float) (ringRadius * Math.sin(Math.PI / density));
            float size = wheelType == WHEEL_TYPE.FLOWER ? maxSwatch * (0.5f + 0.5f * k / rings) : maxSwatch * 0.75f;
            size = Math.min(size, fit);
            for (int j = 0; j < density; j++) {
                double angle = 2 * Math.PI * j / density;
                hsv[0] = 360f * j / density;
                hsv[1] = (float) k / rings;
                hsv[2] = 1f;
                swatchX[i] = cx + (float) (ringRadius * Math.sin(angle));
                swatchY[i] = cy - (float) (ringRadius * Math.cos(angle));
                swatchR[i] = size;
                swatchColor[i] = Color.HSVToColor(hsv);
                i++;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < swatchColor.length; i++) {
            swatchPaint.setColor(swatchColor[i]);
            canvas.drawCircle(swatchX[i], swatchY[i], swatchR[i], swatchPaint);
            if (swatchColor[i] == selectedColor) {
                canvas.drawCircle(swatchX[i], swatchY[i], swatchR[i], outlinePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                int hit = swatchAt(event.getX(), event.getY());
                if (hit >= 0) {
                    selectedColor = swatchColor[hit];
                    invalidate();
                    for (OnColorSelectedListener listener : new ArrayList<>(listeners)) {
                        listener.onColorSelected(selectedColor);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int swatchAt(float x, float y) {
        for (int i = 0; i < swatchColor.length; i++) {
            float dx = x - swatchX[i];
            float dy = y - swatchY[i];
            if (dx * dx + dy * dy <= swatchR[i] * swatchR[i]) {
                return i;
            }
        }
        return -1;
    }
}
