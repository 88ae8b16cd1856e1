/*
 * Draws a dashed circular gauge: a track arc sweeping 280 degrees from 130 to 410, and on top of
 * it a white arc of the same radius whose sweep equals the current progress in degrees. Each arc
 * is made by clipping the canvas to a wedge and stroking a full dashed circle, so only the part of
 * the dashes inside the wedge shows. The width and height saved by onMeasure set both the stroke
 * width and the centre used in onDraw, so a measure pass must come before drawing. setProgress
 * redraws only when the value changes.
 */
package com.galrenex.lifeguardian.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galrenex.lifeguardian.R;

public class TurntableView extends View {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Matrix mMatrix = new Matrix();
    /**
     * Advanced by 3 degrees on every onDraw and reset to 0 once it reaches 360; it only feeds the
     * rotation set on mMatrix.
     */
    private float mRotate;
    /**
     * Sweep of the progress arc in degrees, counted from the 130 degree start, so the default
     * value draws the front arc from 130 to 260 before any setProgress call.
     */
    private float _progress = 130;
    private int width, height;

    /**
     * 创建显示内容的类
     *
     * @param context:上下文
     */
    public TurntableView(Context context) {
        super(context);
        initview();
    }
    public float get_progress() {
        return _progress;
    }
    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    public TurntableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initview();
    }

    @SuppressLint("ResourceAsColor")
    public void initview() {
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * The select flag picks how color is read: 0 treats it as a color resource id and resolves it,
     * and any other value uses it as an ARGB int, so -1 gives opaque white. The stroke is dashed 4
     * on, 8 off, with an integer width of width/6, e.g. 300 px gives 50 px; before the first
     * measure width is 0 and the stroke is a hairline.
     */
    public Paint getPaint(int color, int select) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (select == 0) {
            paint.setColor(getResources().getColor(color));
        } else {
            paint.setColor(color);
        }
        paint.setStyle(Paint.Style.STROKE);
        PathEffect effect = new DashPathEffect(new float[]{4, 8, 4, 8}, 1);
        paint.setPathEffect(effect);
        paint.setStrokeWidth(width / 6);
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /**
         * 设置宽度
         */
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int paddingX = getPaddingLeft() + getPaddingRight();
        int paddingY = getPaddingTop() + getPaddingBottom();
        // With AT_MOST the size is the smaller of the offered size and the padding total, and with
        // UNSPECIFIED it is the padding total alone, so without padding both give 0; only EXACTLY
        // uses the parent's size.
        switch (specModeWidth) {
            case MeasureSpec.AT_MOST:
                width = Math.min(specSizeWidth, paddingX);
                break;
            case MeasureSpec.EXACTLY:
                width = specSizeWidth;
                break;
            case MeasureSpec.UNSPECIFIED:
                width = paddingX;
                break;
        }
        switch (specModeHeight) {
            case MeasureSpec.AT_MOST:
                height = Math.min(specSizeHeight, paddingY);
                break;
            case MeasureSpec.EXACTLY:
                height = specSizeHeight;
                break;
            case MeasureSpec.UNSPECIFIED:
                height = paddingY;
                break;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Angles are in degrees, clockwise from the positive x axis because canvas y grows downward,
     * which matches the cos/sin points on the wedge edges. The clip joins the centre to the start
     * and end points and adds the arc between them. It is never restored, so it stays on the
     * canvas, and each later call draws only where its wedge overlaps the earlier ones.
     */
    public void getArc(Canvas canvas, float o_x, float o_y, float r, float startangel, float endangel, Paint paint) {
        RectF rect = new RectF(o_x - r, o_y - r, o_x + r, o_y + r);
        Path path = new Path();
        path.moveTo(o_x, o_y);
        path.lineTo((float) (o_x + r * Math.cos(startangel * Math.PI / 180)), (float) (o_y + r * Math.sin(startangel * Math.PI / 180)));
        path.lineTo((float) (o_x + r * Math.cos(endangel * Math.PI / 180)), (float) (o_y + r * Math.sin(endangel * Math.PI / 180)));
        path.addArc(rect, startangel, endangel - startangel);
        canvas.clipPath(path);
        canvas.drawCircle(o_x, o_y, r, paint);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint trackPaint = getPaint(R.color.shouhuan_jibu_circle, 0);
        float a = width / 2, b = height / 2;
        mMatrix.setRotate(mRotate, a, b);
        mRotate += 3;
        if (mRotate >= 360) {
            mRotate = 0;
        }
        // The radius is half the height, and the track runs from 130 to 410 degrees, leaving an 80
        // degree gap centred on 90 degrees, the bottom of the view.
        getArc(canvas, a, b, height / 2, 130, 410, trackPaint);
        // Because the track's clip is still on the canvas, this arc is confined to its overlap
        // with the 130 to 410 wedge; a progress of 90 covers 130 to 220 degrees.
        getArc(canvas, a, b, height / 2, 130, 130 + _progress, getPaint(-1, 1));
    }

    public void setProgress(float progress) {
        if (progress != _progress) {
            _progress = progress;
            invalidate();
        }
    }
}
