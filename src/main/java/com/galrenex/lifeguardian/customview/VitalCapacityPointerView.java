/*
 * Draws a dial: a background bitmap, centred and scaled down to fit, with a pointer rotated about
 * a point 25 px below the centre. The pointer is either a bitmap, or a drawn hub with a tapered
 * needle of length pLength. setAngle animates the progress property from its current value to the
 * target over 500 ms through setProgress, and toDraw maps progress to a rotation on each draw.
 * Attributes are read before init because the hub paint takes bottomColor.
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
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galrenex.lifeguardian.R;

/**
 * 肺活量圆环
 */

public class VitalCapacityPointerView extends View {
    //	圆环底部颜色
    private int bottomColor;
    //底部圆环
    private Paint paint;
    private Paint paintPointer;
    /**
     * Needle length in pixels, taken from the attribute with a default of 10, but replaced by 45%
     * of the view width on every draw when type is "bloodFat".
     */
    private float pLength;
    //背景大图
    private Bitmap mBitmap = null;
    private Bitmap pointBitmap;
    private float progress = 0;
    //	控件宽
    private int mAvailWidth;
    //控件高
    private int mAvailHeight;
    /**
     * Only the value "bloodFat" changes behaviour.
     */
    private String type;

    public VitalCapacityPointerView(Context context) {
        // This constructor reads no attributes, and onDraw needs mBitmap, which only the XML
        // attribute sets.
        super(context);
        init();
    }

    public VitalCapacityPointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public VitalCapacityPointerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    //属性动画使用的方法
    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Driven by the ObjectAnimator in setAngle through the name "progress"; calling it
        // directly jumps to the value without animation.
        this.progress = progress;
        invalidate();
    }

    private void init() {
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0, height = 0;
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int paddingX = getPaddingLeft() + getPaddingRight();
        int paddingY = getPaddingTop() + getPaddingBottom();
        // The wanted size is the padding plus the background bitmap's size, and AT_MOST caps it at
        // the offered size.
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

    private void initAttrs(Context context, AttributeSet attrs) {
        // Attributes are read by index in the PointerView styleable: 0 color, 1 background image,
        // 2 needle length, 3 pointer image, 4 type. The color default 0xFFFFFF has a zero alpha
        // byte, so it is fully transparent.
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PointerView, 0, 0);
        bottomColor = typeArray.getColor(0, 0xFFFFFF);
        pLength = typeArray.getDimension(2, 10);
        int imgId = typeArray.getResourceId(1, 0);
        if (imgId != 0) {
            mBitmap = BitmapFactory.decodeResource(getResources(), imgId);
        }
        int imgIdPoint = typeArray.getResourceId(3, 0);
        if (imgIdPoint != 0) {
            setPointBitmap(imgIdPoint);
        }
        type = typeArray.getString(4);
        typeArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //  获得控件的中心
        //    控件大小
        mAvailWidth = getMeasuredWidth();
        int centerX = mAvailWidth / 2;
        mAvailHeight = getMeasuredHeight();
        int centerY = mAvailHeight / 2;
        // Scaling happens only when the bitmap is larger than the view in either direction, and
        // the smaller ratio makes it fit both ways: a 300 by 300 view with a 400 by 600 bitmap
        // gives ratios 0.75 and 0.5, so 0.5. The scale is about the centre and stays on the canvas
        // for the pointer as well.
        if (mAvailWidth < mBitmap.getWidth() || mAvailHeight < mBitmap.getHeight()) {
            float scaleWidth = mAvailWidth / (mBitmap.getWidth() * 1.0f);
            float scaleHeight = mAvailHeight / (mBitmap.getHeight() * 1.0f);
            //求出缩放系数
            float scale = Math.min(scaleWidth, scaleHeight);
            //将画布进行按此系数进行缩放
            canvas.scale(scale, scale, centerX, centerY);
        }
        // The integer halves place the bitmap's centre on the view centre.
        canvas.drawBitmap(mBitmap, centerX - mBitmap.getWidth() / 2, centerY - mBitmap.getHeight() / 2, null);
        if (type != null && type.equals("bloodFat")) {
            pLength = getWidth() * 0.45f;
        }
        toDraw(canvas, progress);
        super.onDraw(canvas);
    }

    private void initPaint() {
        paintPointer = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(bottomColor);
        // Neither paint sets a style, so both fill, and these stroke widths do not change the
        // pointer shapes.
        paint.setStrokeWidth(30);
        paintPointer.setStrokeWidth(30);
        paintPointer.setColor(getResources().getColor(R.color.white));
    }

    private void toDraw(Canvas canvas, float angle) {
        // save and restore keep the translation and rotation from carrying into later drawing.
        // Progress maps to rotation in two pieces: up to 45 it becomes angle + 315, so 0 gives 315
        // and 45 gives 360. Above 45 it becomes (angle - 45) × 200 / 360, so 90 gives 25 and 405
        // gives 200, and the two pieces meet at 45.
        canvas.save();
        canvas.translate(mAvailWidth / 2, mAvailHeight / 2 + 25);
        if (angle <= 45)
            canvas.rotate(angle + 315);
        else
            canvas.rotate((angle - 45) * 200f / 360f);
        if (pointBitmap != null) {
            // The bitmap's top-left corner is placed pLength to the left of the pivot in the
            // rotated frame.
            canvas.drawBitmap(pointBitmap, -pLength, 0, null);
        } else {
            // The hub is a bottomColor circle of radius 50 under a white circle of radius 30.
            canvas.drawCircle(0, 0, 50, paint);
            canvas.drawCircle(0, 0, 30, paintPointer);
            // The needle narrows from 40 px wide at the pivot to 20 px at the tip, which lies
            // pLength to the left and is rounded by a circle of radius 10.
            Path path = new Path();
            path.moveTo(0, 20);
            path.lineTo(0, -20);
            path.lineTo(-pLength, -10);
            path.lineTo(-pLength, 10);
            path.close();
            canvas.drawCircle(-pLength, 0, 10, paintPointer);
            canvas.drawPath(path, paintPointer);
        }
        canvas.restore();
    }

    public void setAngle(float angle) {
        Log.e("pointView", "progress: " + progress + " setProgress: " + angle);
        // The animation starts from the current value, which may be mid-animation, and runs for
        // 500 ms whatever the distance.
        if (progress != angle) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", progress, angle);
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }
    }

    private void setPointBitmap(int resources) {
        pointBitmap = BitmapFactory.decodeResource(getResources(), resources);
    }
}
