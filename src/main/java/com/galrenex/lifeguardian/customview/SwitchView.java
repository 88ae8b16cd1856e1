/*
 * Keeps the state in one field, changed only by setOpened, and draws it as a pill-shaped track
 * with a white knob. When a listener is set, the click handler reads the state but leaves it
 * unchanged. The listener must then call setOpened to complete the toggle; otherwise the switch
 * keeps its old look.
 */
package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.galrenex.lifeguardian.R;

/**
 * An on/off switch. A tap asks the OnStateChangedListener to turn it on (toggleToOn) or off
 * (toggleToOff); the listener decides and applies the state with setOpened. Without a listener
 * a tap flips the state directly.
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn(View view);

        void toggleToOff(View view);
    }

    private boolean opened;
    private OnStateChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    setOpened(!opened);
                } else if (opened) {
                    listener.toggleToOff(SwitchView.this);
                } else {
                    listener.toggleToOn(SwitchView.this);
                }
            }
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        // The preferred size is 48 dp by three fifths of that, e.g. 96 by 57 px at density 2
        // (integer division drops the fraction). resolveSize lets an exact or smaller parent limit
        // win.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(w * 3 / 5, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(opened ? getResources().getColor(R.color.main_color) : 0xFFCCCCCC);
        // A corner radius of half the height gives the track round ends.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob is 3 px smaller than half the height, leaving a border. Its centre sits half a
        // height in from the right end when on and from the left end when off.
        float r = h / 2 - 3;
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
