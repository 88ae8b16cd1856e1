/*
 * Tracks a drag as a float remainder of sub-tick movement. Each move adds the finger's
 * displacement and turns whole tick spacings into the integer value, clamped to the range, and
 * only real changes reach the listener. onDraw lays the ticks out around the value minus the
 * remainder, so the scale follows the finger between units and snaps to the value's tick on
 * release. Ticks at multiples of 10 are long and labelled, multiples of 5 are medium and the rest
 * are short.
 */
package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.galrenex.lifeguardian.R;

/**
 * A horizontal ruler with one tick per unit, from rulerMin to rulerMax (attributes of the Ruler
 * styleable). The value under the fixed centre mark is the pick: dragging the scale moves it one
 * unit per tick and each new value goes to OnValueChangeListener.
 */
public class Ruler extends View {

    public interface OnValueChangeListener {
        void onValueChange(int value);
    }

    private final int minValue;
    private final int maxValue;
    private int value;
    private final float tickSpacing;
    /** Drag distance not yet turned into whole units. */
    private float pending;
    private float lastX;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener onValueChangeListener;

    public Ruler(Context context) {
        this(context, null);
    }

    public Ruler(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Ruler);
        minValue = a.getInt(R.styleable.Ruler_rulerMin, 0);
        maxValue = a.getInt(R.styleable.Ruler_rulerMax, 250);
        // A missing value attribute defaults to the middle of the range, e.g. 125 for the default
        // 0 to 250, and any given value is clamped into the range.
        value = Math.max(minValue, Math.min(maxValue, a.getInt(R.styleable.Ruler_rulerValue, (minValue + maxValue) / 2)));
        a.recycle();
        // One unit is 10 dp on screen, converted to pixels once here.
        tickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        linePaint.setColor(getResources().getColor(R.color.lightGray_word));
        linePaint.setStrokeWidth(2);
        markPaint.setColor(getResources().getColor(R.color.main_color));
        markPaint.setStrokeWidth(4);
        textPaint.setColor(getResources().getColor(R.color.lightGray_word));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                pending = 0;
                // Keeps a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging the scale left brings larger values under the mark.
                pending += lastX - event.getX();
                lastX = event.getX();
                // The cast truncates toward zero, so both directions work. With 20 px spacing, 45
                // px of leftward drag gives 2 units and leaves 5 px; -45 px gives -2 and leaves
                // -5.
                int units = (int) (pending / tickSpacing);
                if (units != 0) {
                    // The units are consumed even when clamping at an end keeps the value, so drag
                    // past the range is not stored up.
                    pending -= units * tickSpacing;
                    int newValue = Math.max(minValue, Math.min(maxValue, value + units));
                    if (newValue != value) {
                        value = newValue;
                        if (onValueChangeListener != null) onValueChangeListener.onValueChange(value);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the remainder on release snaps the scale so the value's tick lines up
                // with the centre mark.
                pending = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float h = getHeight();
        // Number of ticks that fit in half the width, plus one, so the edge ticks are still drawn
        // while the scale is shifted by the remainder.
        int half = (int) (cx / tickSpacing) + 1;
        for (int v = value - half; v <= value + half; v++) {
            if (v < minValue || v > maxValue) continue;
            float x = cx + (v - value) * tickSpacing - pending;
            // Negative values get the same pattern, since Java's remainder of -10 by 10 is 0.
            float len = v % 10 == 0 ? h * 0.5f : (v % 5 == 0 ? h * 0.35f : h * 0.2f);
            canvas.drawLine(x, 0, x, len, linePaint);
            if (v % 10 == 0) canvas.drawText(String.valueOf(v), x, h * 0.5f + textPaint.getTextSize() * 1.2f, textPaint);
        }
        canvas.drawLine(cx, 0, cx, h * 0.6f, markPaint);
    }
}
