/*
 * Scrolls a list of labels vertically in a box showing wheelSize rows, tracking the scroll as a
 * pixel offset with rows itemHeight tall. A drag moves the offset directly; on release settleTo
 * animates it to a row chosen from position and fling speed, and only when that animation finishes
 * does updateSelection recompute the index and notify. setLabels and setSelection jump without
 * animation and notify only after the first layout, because onLayout sends the first report
 * itself.
 */
package com.galrenex.lifeguardian.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text labels. The user drags it; when it settles, the label in the middle
 * row is the selection and is reported to the WheelItemSelectedListener. The current selection
 * is also reported once, when the wheel is first laid out.
 */
public class CycleWheelView extends View {

    public interface WheelItemSelectedListener {
        void onItemSelected(int position, String label);
    }

    /** Thrown for a wheel size that is not an odd number of at least 3. */
    public static class CycleWheelViewException extends Exception {
        public CycleWheelViewException(String detailMessage) {
            super(detailMessage);
        }
    }

    private List<String> labels = new ArrayList<>();
    private int wheelSize = 5;
    /**
     * Row height in pixels, 40 dp converted once in the constructor, e.g. 80 px on a density-2
     * screen.
     */
    private final float itemHeight;
    /** Scroll position in pixels; row i is centred when offset == i * itemHeight. */
    private float offset;
    /**
     * Index of the centred label, or -1 when there are no labels.
     */
    private int selection = -1;
    /**
     * Becomes true at the first layout; until then scrollToIndex changes the selection without
     * calling the listener.
     */
    private boolean reported;
    private float alphaGradual = 0.7f;
    private int dividerColor = Color.BLACK;
    private int dividerHeight = 1;
    private int solidColor = Color.WHITE;
    private int solidSelectColor = Color.WHITE;
    private int labelColor = Color.GRAY;
    private int labelSelectColor = Color.BLACK;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint();
    private WheelItemSelectedListener listener;
    private VelocityTracker velocityTracker;
    private ValueAnimator settle;
    private float lastY;

    public CycleWheelView(Context context) {
        this(context, null);
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabels(List<String> labels) {
        this.labels = labels == null ? new ArrayList<String>() : labels;
        // Reset to -1 so updateSelection sees a change and reports row 0 even if the old selection
        // was also 0, once reported is true.
        selection = -1;
        scrollToIndex(0);
    }

    public void setSelection(int position) {
        scrollToIndex(position);
    }

    public int getSelection() {
        return selection;
    }

    public String getSelectLabel() {
        return selection < 0 ? null : labels.get(selection);
    }

    public void setWheelSize(int wheelSize) throws CycleWheelViewException {
        // An odd count puts one row exactly in the middle with as many above as below; 4 or 1 is
        // rejected.
        if (wheelSize < 3 || wheelSize % 2 == 0) {
            throw new CycleWheelViewException("Wheel size must be an odd number of at least 3");
        }
        this.wheelSize = wheelSize;
        requestLayout();
        invalidate();
    }

    public void setAlphaGradual(float alphaGradual) {
        this.alphaGradual = alphaGradual;
        invalidate();
    }

    /** colorRes is a colour resource; height is in pixels. */
    public void setDivider(int colorRes, int height) {
        dividerColor = ContextCompat.getColor(getContext(), colorRes);
        dividerHeight = height;
        invalidate();
    }

    /** Background colours (not resources) of the other rows and of the middle row. */
    public void setSolid(int unselectedSolidColor, int selectedSolidColor) {
        solidColor = unselectedSolidColor;
        solidSelectColor = selectedSolidColor;
        invalidate();
    }

    public void setLabelColor(int colorRes) {
        labelColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setLabelSelectColor(int colorRes) {
        labelSelectColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        this.listener = listener;
    }

    private int clampIndex(int index) {
        // Pins an index into 0..size-1, e.g. 7 with 5 labels becomes 4 and -2 becomes 0; callers
        // check for an empty list first.
        return Math.max(0, Math.min(labels.size() - 1, index));
    }

    private void scrollToIndex(int index) {
        // A running settle animation would overwrite the new offset on its next frame, so it is
        // cancelled first.
        if (settle != null) settle.cancel();
        if (labels.isEmpty()) {
            offset = 0;
            selection = -1;
        } else {
            offset = clampIndex(index) * itemHeight;
            updateSelection(reported);
        }
        invalidate();
    }

    private void updateSelection(boolean notify) {
        // Rounds the offset to the nearest row: with 80 px rows an offset of 130 gives
        // round(1.625) = 2. The listener fires only when the index changes.
        int index = labels.isEmpty() ? -1 : clampIndex(Math.round(offset / itemHeight));
        if (index != selection) {
            selection = index;
            if (notify && listener != null && index >= 0) {
                listener.onItemSelected(index, labels.get(index));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly wheelSize rows plus padding, e.g. 5 × 80 = 400 px; resolveSize lets an
        // exact or smaller parent limit win.
        int height = (int) (itemHeight * wheelSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs once and reports the selection made before layout, which scrollToIndex kept quiet.
        if (!reported) {
            reported = true;
            if (listener != null && selection >= 0) {
                listener.onItemSelected(selection, labels.get(selection));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        paint.setColor(solidColor);
        // Fills the whole background, then the middle row's band over it, then a divider along the
        // band's top and bottom edges.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(solidSelectColor);
        canvas.drawRect(0, top, getWidth(), top + itemHeight, paint);
        paint.setColor(dividerColor);
        canvas.drawRect(0, top, getWidth(), top + dividerHeight, paint);
        canvas.drawRect(0, top + itemHeight - dividerHeight, getWidth(), top + itemHeight, paint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline so the glyphs are vertically centred on each row's centre y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < labels.size(); i++) {
            // Row i is centred when offset equals i × itemHeight; rows more than a full row
            // outside the view are skipped.
            float y = centerY + i * itemHeight - offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            float rows = Math.abs(y - centerY) / itemHeight;
            textPaint.setColor(i == selection ? labelSelectColor : labelColor);
            // Fades by distance: with alphaGradual 0.7 a label one row away gets 255 × 0.7 = 178
            // and two rows away 124, while the centred one keeps 255.
            textPaint.setAlpha((int) (255 * Math.pow(alphaGradual, rows)));
            canvas.drawText(labels.get(i), getWidth() / 2f, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false with no labels lets the touch go to the views underneath.
        if (labels.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) settle.cancel();
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up (y falling) raises the offset and brings later labels to the centre;
                // the clamp allows half a row past either end, so rounding stays inside the list.
                offset += lastY - event.getY();
                offset = Math.max(-itemHeight / 2, Math.min((labels.size() - 0.5f) * itemHeight, offset));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // A fling carries on for about a fifth of a second's travel.
                float target = offset - velocityTracker.getYVelocity() * 0.2f;
                velocityTracker.recycle();
                velocityTracker = null;
                settleTo(clampIndex(Math.round(target / itemHeight)));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void settleTo(final int index) {
        settle = ValueAnimator.ofFloat(offset, index * itemHeight);
        settle.setDuration(200);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settle.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // ValueAnimator.cancel also calls onAnimationEnd, so this flag keeps a cancelled
                // settle from snapping the offset and reporting a row the user has left.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    // Snaps to the exact row to drop float drift, then reports the row if it
                    // changed.
                    offset = index * itemHeight;
                    updateSelection(true);
                    invalidate();
                }
            }
        });
        settle.start();
    }
}
