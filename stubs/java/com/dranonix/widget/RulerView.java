// Stand-in for the RulerView widget (com.dranonix.widget): a horizontal ruler whose value sits under its centre
// line. Dragging moves it in steps of perValue between minValue and maxValue and reports each new value. Its
// look comes from the RulerView attributes named in com.dranonix.widget.R.
package com.dranonix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private float selectorValue = 50f, minValue = 0f, maxValue = 100f, perValue = 1f;
    private float lineSpaceWidth, lineWidth, lineMaxHeight, lineMidHeight, lineMinHeight, textMarginTop, textSize;
    private int lineColor = Color.GRAY, textColor = Color.BLACK;
    private boolean alphaEnable;
    private OnValueChangeListener listener;
    private float lastX, dragRemainder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        alphaEnable = a.getBoolean(R.styleable.RulerView_alphaEnable, true);
        lineSpaceWidth = a.getDimension(R.styleable.RulerView_lineSpaceWidth, 8 * dp);
        lineWidth = a.getDimension(R.styleable.RulerView_lineWidth, 2 * dp);
        lineMaxHeight = a.getDimension(R.styleable.RulerView_lineMaxHeight, 40 * dp);
        lineMidHeight = a.getDimension(R.styleable.RulerView_lineMidHeight, 30 * dp);
        lineMinHeight = a.getDimension(R.styleable.RulerView_lineMinHeight, 17 * dp);
        lineColor = a.getColor(R.styleable.RulerView_lineColor, lineColor);
        textSize = a.getDimension(R.styleable.RulerView_textSize, 14 * dp);
        textColor = a.getColor(R.styleable.RulerView_textColor, textColor);
        textMarginTop = a.getDimension(R.styleable.RulerView_textMarginTop, 10 * dp);
        selectorValue = a.getFloat(R.styleable.RulerView_selectorValue, selectorValue);
        minValue = a.getFloat(R.styleable.RulerView_minValue, minValue);
        maxValue = a.getFloat(R.styleable.RulerView_maxValue, maxValue);
        perValue = a.getFloat(R.styleable.RulerView_perValue, perValue);
        a.recycle();
    }

    /** Sets the shown value and the range; the listener is not told. */
    public void setValue(float selectorValue, float minValue, float maxValue, float perValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.perValue = perValue;
        this.selectorValue = clamp(selectorValue);
        invalidate();
    }

    public float getValue() {
        return selectorValue;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (lineMaxHeight + textMarginTop + textSize * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragRemainder = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging left moves the ruler left, so larger values come under the centre.
                dragRemainder += (lastX - event.getX()) / lineSpaceWidth;
                lastX = event.getX();
                int steps = (int) dragRemainder;
                if (steps != 0) {
                    dragRemainder -= steps;
                    moveBy(steps);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveBy(int steps) {
        int index = Math.round((selectorValue - minValue) / perValue) + steps;
        float value = clamp(minValue + index * perValue);
        // Rounded to the step's decimals, so 0.1 steps give 36.6 and not 36.600002.
        int decimals = Math.max(0, (int) Math.ceil(-Math.log10(perValue) - 1e-6));
        value = new java.math.BigDecimal(value).setScale(decimals, java.math.RoundingMode.HALF_UP).floatValue();
        if (value != selectorValue) {
            selectorValue = value;
            invalidate();
            if (listener != null) {
                listener.onValueChange(selectorValue);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float top = getPaddingTop();
        int selected = Math.round((selectorValue - minValue) / perValue);
        int total = Math.round((maxValue - minValue) / perValue);
        int half = (int) (centerX / lineSpaceWidth) + 1;
        paint.setStrokeWidth(lineWidth);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = Math.max(0, selected - half); i <= Math.min(total, selected + half); i++) {
            float x = centerX + (i - selected) * lineSpaceWidth;
            float height = i % 10 == 0 ? lineMaxHeight : i % 5 == 0 ? lineMidHeight : lineMinHeight;
            int alpha = alphaEnable ? (int) (255 * (1 - Math.min(1f, Math.abs(x - centerX) / centerX))) : 255;
            paint.setColor(lineColor);
            paint.setAlpha(alpha);
            canvas.drawLine(x, top, x, top + height, paint);
            if (i % 10 == 0) {
                paint.setColor(textColor);
                paint.setAlpha(alpha);
                float value = minValue + i * perValue;
                String label = value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
                canvas.drawText(label, x, top + lineMaxHeight + textMarginTop + textSize, paint);
            }
        }
        paint.setAlpha(255);
        paint.setColor(Color.rgb(80, 190, 120));
        paint.setStrokeWidth(lineWidth * 1.5f);
        canvas.drawLine(centerX, top, centerX, top + lineMaxHeight, paint);
    }
}
