// Stand-in for EaseUI's drag view: an overlay holding one floating view that the user can drag
// around and tap.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DragView extends FrameLayout {
    public interface MyOnclickListenner {
        void myonclick();
    }

    private MyOnclickListenner listener;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyOnclickListenner(MyOnclickListenner listener) {
        this.listener = listener;
    }

    /**
     * Puts view at (left, top), sized right - left by bottom - top. After a drag it moves back to
     * the left edge when snapToLeft is set, and to the top when snapToTop is set.
     */
    public void addDragView(View view, int left, int top, int right, int bottom, final boolean snapToLeft, final boolean snapToTop) {
        LayoutParams params = new LayoutParams(right - left, bottom - top);
        params.leftMargin = left;
        params.topMargin = top;
        addView(view, params);
        final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        view.setOnTouchListener(new OnTouchListener() {
            private float startX;
            private float startY;
            private float downX;
            private float downY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getRawX();
                        startY = event.getRawY();
                        downX = event.getRawX() - v.getTranslationX();
                        downY = event.getRawY() - v.getTranslationY();
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.hypot(event.getRawX() - startX, event.getRawY() - startY) > slop) {
                            moved = true;
                        }
                        if (moved) {
                            v.setTranslationX(event.getRawX() - downX);
                            v.setTranslationY(event.getRawY() - downY);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!moved) {
                            if (listener != null) {
                                listener.myonclick();
                            }
                        } else {
                            if (snapToLeft) {
                                v.setTranslationX(-v.getLeft());
                            }
                            if (snapToTop) {
                                v.setTranslationY(-v.getTop());
                            }
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
}
