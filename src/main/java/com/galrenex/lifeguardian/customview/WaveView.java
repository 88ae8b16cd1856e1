/*
 * Redraws itself about every 40 ms while attached, each frame moving the wave's phase on by 0.15
 * rad, so one full cycle takes about 42 frames. The shape is one sine period across the width with
 * an amplitude of a thirtieth of the height, sampled every 4 px and closed along the bottom edge.
 */
package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.galrenex.lifeguardian.R;

/**
 * A moving wave filling the view from the bottom. setProgress takes the fill level on a scale of
 * 0 (empty) to 400 (full); values outside are clamped.
 */
public class WaveView extends View {
    private static final int MAX_PROGRESS = 400;
    private int progress;
    private float phase;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            phase += 0.15f;
            invalidate();
            postDelayed(this, 40);
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.main_color));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The loop is posted on attach and removed on detach, so a detached view leaves no frame
        // loop posted.
        post(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Example: progress 100 in a 400 px view puts the mean water line at y = 300, a quarter of
        // the height up from the bottom.
        float level = h - h * progress / (float) MAX_PROGRESS;
        float amplitude = h / 30f;
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / w + phase));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
