/*
 * Turns every touch on the layout into a horizontal drag of all its children. The container claims
 * the gesture, records where it began and shifts the children rightward as the finger moves. On
 * release it either calls the listener or puts the children back at zero offset.
 */
package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Slide-to-close area of the alarm screen: its content follows a horizontal drag, and a drag past
 * a third of the width calls SlidingTipListener.onSlidFinish(); a shorter drag springs back.
 */
public class HMSlidingView extends FrameLayout {

    public interface SlidingTipListener {
        void onSlidFinish();
    }

    private SlidingTipListener slidingTipListener;
    private float downX;

    public HMSlidingView(Context context) {
        super(context);
    }

    public HMSlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingTipListener(SlidingTipListener listener) {
        this.slidingTipListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claiming every event means children never receive touches, so the whole area works as
        // one drag handle.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Measured from the last ACTION_DOWN; on the DOWN event itself this value is stale and not
        // used.
        float dx = event.getX() - downX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Leftward drags are clamped to zero, so the content only slides right.
                moveChildren(Math.max(0, dx));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: with a 300 px width the threshold is 100 px. Releasing at 120 px calls
                // the listener and leaves the children shifted, while 80 px or any cancel resets
                // them.
                if (event.getAction() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                    if (slidingTipListener != null) slidingTipListener.onSlidFinish();
                } else {
                    moveChildren(0);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveChildren(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(x);
        }
    }
}
