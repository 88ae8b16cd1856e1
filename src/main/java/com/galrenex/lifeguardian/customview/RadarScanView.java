/*
 * Animates by posting a Runnable to itself. Each frame adds 3 degrees to the beam angle, redraws
 * and reposts after 20 ms while the running flag is set, giving one turn per 120 frames (about 2.4
 * s). The beam is a full disk filled with a sweep gradient from transparent to the ring colour,
 * rotated by that angle on each draw.
 */
package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.galrenex.lifeguardian.R;

/**
 * Radar shown while scanning for devices: rings with a sweeping beam that turns from the moment
 * the view is attached until stopRadar() or detachment.
 */
public class RadarScanView extends View {
    private static final int FRAME_MS = 20;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint beamPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int degrees;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            degrees = (degrees + 3) % 360;
            invalidate();
            // After stopRadar the loop ends, and it starts again only when the view is next
            // attached.
            if (running) postDelayed(this, FRAME_MS);
        }
    };

    public RadarScanView(Context context) {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2);
        ringPaint.setColor(getResources().getColor(R.color.main_color));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRadar();
        super.onDetachedFromWindow();
    }

    public void stopRadar() {
        running = false;
        removeCallbacks(frame);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is centred on the view, so it is rebuilt whenever the size changes.
        beamPaint.setShader(new SweepGradient(w / 2f, h / 2f, Color.TRANSPARENT, ringPaint.getColor()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Two pixels come off the radius so the 2 px outer ring stays inside the view; the rings
        // are drawn at one, two and three thirds of it.
        float radius = Math.min(cx, cy) - 2;
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, ringPaint);
        }
        canvas.save();
        canvas.rotate(degrees, cx, cy);
        canvas.drawCircle(cx, cy, radius, beamPaint);
        canvas.restore();
    }
}
