/*
 * Draws a progress ring. It first draws either a background bitmap at the top-left corner, or a
 * filled centre circle with a full bottom ring, and then an arc that starts at angle and sweeps
 * the share myProgress/mTotalProgress of 360 degrees. setProgress does not draw directly: it
 * starts an ObjectAnimator that drives the "myProgress" property through setMyProgress over 500
 * ms, and each step redraws. An optional refresh interval makes setProgress drop calls that arrive
 * too soon after the last accepted one. setDraw writes the ring centre into mXCenter and mYCenter,
 * and the bitmap branch of onDraw reads them, so that branch uses the centre left by an earlier
 * draw.
 */
package com.galrenex.lifeguardian.customview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galrenex.lifeguardian.R;

/**
 * 圆形进度条，
 */

public class Turntable_CircleView extends View {
    //	大圆半径
    private float mRadius;
    //	大圆颜色
    private int mCircleColor;
    //	圆环颜色
    private int mRingColor;
    //	圆环宽度
    private float mStrokeWidth;
    //	底部默认带颜色圆环
    private int mBottomColor;
    //	大圆画笔
    private Paint mCirclePaint;
    //	圆环画笔
    private Paint mRingPaint;
    //	底部圆环画笔
    private Paint mBottomPaint;
    //	圆环半径，（这个数值偏小）
    private float mRingRadius;
    //    控件大小
    private int width, height;
    //	中心X
    private int mXCenter;
    //	中心Y
    private int mYCenter;
    //默认总进度为100
    private int mTotalProgress = 100;
    //	我的进度
    private float myProgress = 0;
    //    偏移角度
    private int bitmapAngle;
    //	当前进度
    private float mCurrentPercent = 0;
    //	上一次设置的进度
    private float mLastProgress = 0;
    //	背景大图
    private Bitmap mBitmap = null;
    //	外圆旋转起始角度，在360为中心旋转
    private int angle = -200;
    //防止点击速度过快
    /**
     * 刷新数据的时间间隔
     */
    private long time = 0;
    private long currentTime = 0;
    private long lastTime = 0;
    private ValueAnimator animator;
    //    任务切换
    private TasksEnum type;

    /**
     * Reads the XML attributes before building the paints, because initVariable copies the colors
     * and stroke width that initAttrs sets.
     */
    public Turntable_CircleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttrs(context, attrs);
        initVariable();
    }

    //属性动画使用的方法，记得在后面加上set之类的关键字
    public float getMyProgress() {
        return myProgress;
    }

    /**
     * Target of the ObjectAnimator created in setProgress, which finds it by the property name
     * "myProgress"; it redraws on every animated step.
     */
    public void setMyProgress(float myProgress) {
        this.myProgress = myProgress;
        invalidate();
    }

    /**
     * Attributes are read by index in the declared styleable, with defaults of radius 80, stroke
     * 10, transparent centre, white ring and bottom, start angle -200 and total 100. The ring
     * radius sits half a stroke outside mRadius - 5, e.g. radius 80 and stroke 10 give 80. While
     * myProgress is still 0, the closing setProgress(0) starts no animation.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Turntable_CircleView, 0, 0);
        mRadius = typeArray.getDimension(0, 80);
        mStrokeWidth = typeArray.getDimension(1, 10);
        mBottomColor = typeArray.getColor(4, Color.WHITE);
        mRingColor = typeArray.getColor(3, Color.WHITE);
        mCircleColor = typeArray.getColor(2, Color.TRANSPARENT);
        angle = typeArray.getInteger(6, -200);
        mTotalProgress = typeArray.getInteger(5, 100);
        int imgId = typeArray.getResourceId(7, 0);
        typeArray.recycle();
        if (imgId != 0) {
            mBitmap = BitmapFactory.decodeResource(getResources(), imgId);
        }
        mRingRadius = mRadius - 5 + mStrokeWidth / 2;
        setProgress(0);
    }

    private void initVariable() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        //填充模式
        mCirclePaint.setStyle(Paint.Style.FILL);
        setRingPaint(mRingColor);
        mBottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBottomPaint.setColor(mBottomColor);
        mBottomPaint.setStyle(Paint.Style.STROKE);
        mBottomPaint.setStrokeWidth(mStrokeWidth);
    }

    /**
     * Replaces the ring paint with a new stroke paint that uses the current mStrokeWidth and round
     * caps, so the ends of the progress arc are rounded; no redraw is requested.
     */
    private void setRingPaint(int CircleColor) {
        mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(CircleColor);
        //画笔
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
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
        // The wanted size is the padding plus the bitmap size, so with a bitmap and an AT_MOST
        // spec the view shrinks to fit the image; without a bitmap it falls back to the padding
        // alone.
        if (mBitmap != null) {
            paddingX += mBitmap.getWidth();
            paddingY += mBitmap.getHeight();
        }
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

    public void setBackgroundBitmap(int drawable) {
        mBitmap = BitmapFactory.decodeResource(getResources(), drawable);
        setProgress(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //如果位图不为空，则画图，同时求偏移的角度
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
            // f is how far the bitmap's bottom edge lies below the ring centre, and asin of f over
            // the ring radius turns that distance into degrees. If f exceeds the radius the result
            // is NaN, which the int cast turns into 0. mYCenter stays 0 until setDraw has run
            // once.
            float f = mBitmap.getHeight() - mYCenter;
            bitmapAngle = (int) java.lang.Math.toDegrees(Math.asin(f / mRingRadius));
            bitmapAngle = getBitmapError(bitmapAngle);
        } else {
            // A color of 0 is fully transparent, which is the default, and then the fill is
            // skipped.
            if (mCircleColor != 0) {
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, mRadius, mCirclePaint);
            }
            setDraw(canvas, getWidth() / 2, getHeight() / 2, 0, 360, mBottomPaint);
        }
        if (myProgress > 0) {
            // The sweep is the progress share in degrees: progress 25 of 100 gives 90, drawn
            // clockwise from angle, and the default -200 points the same way as 160.
            setDraw(canvas, getWidth() / 2, getHeight() / 2, angle, 360 * (myProgress / mTotalProgress), mRingPaint);
        }

        super.onDraw(canvas);
    }

    /**
     * endAngle is passed to drawArc as the sweep, not as an end angle. The oval is the square of
     * side twice mRingRadius around the centre, and that centre is also stored for the bitmap
     * angle math in onDraw.
     */
    private void setDraw(Canvas canvas, int Xc, int Yc, int startAngle, float endAngle, Paint paint) {
        mXCenter = Xc;
        mYCenter = Yc;
        RectF oval = new RectF();

        oval.left = mXCenter - mRingRadius;
        oval.top = mYCenter - mRingRadius;
        oval.right = mXCenter - mRingRadius + mRingRadius * 2;
        oval.bottom = mYCenter - mRingRadius + mRingRadius * 2;
        canvas.drawArc(oval, startAngle, endAngle, false, paint);
    }

    /**
     * Adds a fixed number of degrees per type (3, 10 or 13) to the angle from onDraw; type must be
     * set through setType first, because switching on a null enum throws NullPointerException.
     */
    private int getBitmapError(int b) {
        switch (type) {
            case XUEYA:
                b += 3;
                break;
            case XUEYANG_BIG:
                b += 10;
                break;
            case XUEYANG_SMALL:
                b += 13;
                break;
            default:
                break;
        }
        return b;
    }

    /**
     * 设置总进度
     *
     * @param total：设置最大进度
     */
    public void setTotal(int total) {
        // Applied on the next draw only, since nothing here invalidates; the same holds for
        // setAngle and setRingColor.
        mTotalProgress = total;
    }

    /**
     * 设置开始旋转的角度
     *
     * @param angle：角度为360的顺时针方向
     */
    public void setAngle(int angle) {
        this.angle = angle;
    }

    /*
     * 设置当前进度
     */
    public void setProgress(float progress) {
        // Compared with the current value, which may be mid-animation, not with the last target,
        // so repeating a target while it is still animating restarts a 500 ms animation from where
        // the value is.
        if (progress != myProgress) {
            //		判断两次之间的间隔，是否大于所设置的时间
            if (time != 0) {
//				获取当前时间
                currentTime = System.currentTimeMillis();
                // With a nonzero interval, a call within time ms of the last accepted one is
                // dropped entirely, so its value is lost rather than queued; e.g. with time 1000,
                // calls at t and t+400 keep only the first. lastTime starts at 0, so the first
                // call passes.
                if (currentTime - lastTime < time) {
                    return;
                }
                //		获取当前时间，赋一个时间的值，为上一次最后一次做铺垫
                lastTime = System.currentTimeMillis();
            }
            if (progress == 0) {
                mCurrentPercent = 0;
            }
            if (animator != null) {
                // Cancelling the running animation stops it from writing further values;
                // myProgress keeps the value it had reached, and that value becomes the new start.
                animator.cancel();
            }
            animator = ObjectAnimator.ofFloat(this, "myProgress", myProgress, progress);
            // Each change takes 500 ms at constant speed, whatever the distance.
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();

        }
    }

    /**
     * In milliseconds, compared with differences of System.currentTimeMillis; 0 turns the
     * throttling off.
     */
    public void setRefreshTime(long time) {
        this.time = time;
    }

    public void setRingColor(@ColorInt int color) {
        setRingPaint(color);
    }

    public void setType(TasksEnum type) {
        this.type = type;
    }

    /**
     * Selects the extra offset that getBitmapError adds.
     */
    public enum TasksEnum {
        XUEYA, XUEYANG_BIG, XUEYANG_SMALL
    }
}
