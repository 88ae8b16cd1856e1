/*
 * Callback through which touch events are handed on as raw MotionEvents.
 */
package com.galrenex.lifeguardian.customview.recyclerview;

import android.view.MotionEvent;

/**
 * 拦截Activity的onTouchEvent方法
 */

public interface OnActivityTouchListener {
    void getTouchCoordinates(MotionEvent ev);
}
