/*
 * TextView that starts with a height of maxLine lines (one) and, on each click, animates over 350
 * ms between its full text height and that collapsed height. Each click flips isExpand and passes
 * it to expandView.
 */
package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 可以展开的TextView
 * 会用到maxLine做初始最大显示
 */
public class ExpandTextView extends AppCompatTextView {
    private int maxLine = 1;
    private boolean isExpand = false;

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initExpand();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpand = !isExpand;
                expandView(isExpand);
            }
        });
    }

    private void initExpand() {
        // Height is fixed from line height, so lines beyond maxLine are cut off until expanded.
        setHeight(getLineHeight() * maxLine);
    }

    /**
     * 展开和收缩的动画效果
     */
    public void expandView(final boolean isExpand) {
        // Stops any running animation so two height animations never run at once.
        clearAnimation();
        // Starting from the current height lets a click during an animation reverse from wherever
        // the height has reached.
        final int startValue = getHeight();
        final int durationMillis = 350;
        final int finalDelta;
        if (isExpand) {
            // With a 40 px line height, 5 lines and a start of 40 px, the delta is 200 - 40 = 160
            // px.
            finalDelta = getLineHeight() * getLineCount() - startValue;
        } else {
            finalDelta = getLineHeight() * maxLine - startValue;
        }
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // In that example, halfway through (0.5) the height is 40 + 160 * 0.5 = 120 px.
                setHeight((int) (startValue + finalDelta * interpolatedTime));
            }
        };
        animation.setDuration(durationMillis);
        startAnimation(animation);
    }
}
