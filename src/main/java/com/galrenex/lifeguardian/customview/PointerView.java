/*
 * Draws a dial image behind a triangular needle whose rotation is the progress field. setAngle
 * clamps the target and drives setProgress through an ObjectAnimator, and each setProgress
 * redraws, so the needle sweeps from its current angle to the new one. Styled attributes are read
 * by index: 0 as the hub colour, 1 as the image resource and 2 as the needle length.
 */
package com.galrenex.lifeguardian.customview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.galrenex.lifeguardian.R;

/**
 * A dial with a needle. The needle starts pointing left from the centre and turns clockwise by
 * the angle given to setAngle (in degrees, up to 180), animated over 500 ms. The dial face is the
 * PointerView image attribute; the hub uses the bottom colour.
 */
public class PointerView extends View {
    private int bottomColor;
    private float pLength;
    private Bitmap mBitmap;
    private float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintPointer = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointerView(Context context) {
        this(context, null);
    }

    public PointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PointerView, 0, 0);
        bottomColor = typeArray.getColor(0, 0xFF888888);
        // A length of 0 (the default) makes onDraw size the needle from the view instead.
        pLength = typeArray.getDimension(2, 0);
        int imgId = typeArray.getResourceId(1, 0);
        if (imgId != 0) {
            mBitmap = BitmapFactory.decodeResource(getResources(), imgId);
        }
        typeArray.recycle();
        paint.setColor(bottomColor);
        paintPointer.setColor(getResources().getColor(R.color.main_color));
    }

    /** Target of the "progress" animator in setAngle. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setAngle(float angle) {
        // Example: setAngle(90) from 0 turns the left-pointing needle to point straight up, and
        // 180 points it right.
        angle = Math.max(0, Math.min(180, angle));
        // No animator starts when the needle is already at the target; one started mid-sweep
        // begins from the current progress.
        if (progress != angle) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", progress, angle);
            animator.setDuration(500);
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        if (mBitmap != null) {
            // The scale is capped at 1, so a large image is shrunk about the centre to fit while a
            // small one keeps its size.
            float scale = Math.min(1f, Math.min(getWidth() / (float) mBitmap.getWidth(), getHeight() / (float) mBitmap.getHeight()));
            canvas.save();
            canvas.scale(scale, scale, centerX, centerY);
            canvas.drawBitmap(mBitmap, centerX - mBitmap.getWidth() / 2, centerY - mBitmap.getHeight() / 2, null);
            canvas.restore();
        }
        // Example: in a 200 x 100 view the default length is 0.8 x 50 = 40 px.
        float length = pLength > 0 ? pLength : Math.min(centerX, centerY) * 0.8f;
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(progress);
        Path path = new Path();
        // The triangle is 16 px tall at the hub and tapers to its tip on the negative x axis, so
        // rotation 0 points left; the hub circle is drawn over its base.
        path.moveTo(0, 8);
        path.lineTo(0, -8);
        path.lineTo(-length, 0);
        path.close();
        canvas.drawPath(path, paintPointer);
        canvas.drawCircle(0, 0, 12, paint);
        canvas.restore();
    }
}
