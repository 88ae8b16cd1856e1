/*
 * Draws a slide-to-verify bar: a thumb bitmap at currentX, a main-colored strip from the left edge
 * to the middle of the thumb, and a gray strip with centred prompt text to its right. A touch
 * listener allows a drag only when the press starts on the thumb at the left end. On release it
 * either reports success to the VerifyListener or animates currentX back to 0 through the
 * "currentX" property setter. onDraw records the last drawn offset in drawEdX, and the release
 * check reads it.
 */
package com.galrenex.lifeguardian.customview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.util.LogUtil;

/**
 * 自定义验证View  主要实现在ACTION_MOVE中滑动当前的背景图片，在ACTION_UP中判断是否滑动到用户
 * 制定的位置
 */
public class VerifyView extends View {


    private String TAG = getClass().getSimpleName();
    //当前的X坐标的偏移量
    private int currentX = 0;
    private Paint topPaint, bottomPaint,bitMapPaint,textPaint;
    private int width, height;
    private Bitmap mBitmap;
    /**
     * Set only by a press that lands within the thumb's width at the left edge, and cleared when
     * the thumb is sent back; move events are ignored while it is false.
     */
    private boolean canScroll = false;

    public VerifyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Paints are built first, then the thumb bitmap is loaded; onMeasure and the touch checks
        // both need that bitmap.
        initPaint();
        initAttrs();
    }

    public int getCurrentX() {
        return currentX;
    }

    /**
     * Lets the ObjectAnimator in scrollToStart drive the offset through the name "currentX"; each
     * set redraws.
     */
    public void setCurrentX(int currentX) {
        this.currentX = currentX;
        invalidate();
    }

    private VerifyListener listener;
    /**
     * The currentX value used by the most recent onDraw.
     */
    private int drawEdX;

    private void initAttrs() {
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.password_icon_arrow);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only a press within the thumb's width from the left edge starts a drag,
                        // so the thumb must be at or near the start to be grabbed.
                        if (x <= mBitmap.getWidth()){
                            canScroll = true;
                            if (listener != null) listener.onStartTrack();

                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //滑动过程中不得超过最右边
                        if (!canScroll) break;
                        // Moves past width minus the thumb width are dropped, not clamped, so the
                        // thumb stays at its last position and its left edge otherwise follows the
                        // finger.
                        if (x > width - mBitmap.getWidth()) break;
                        currentX = x;
                        invalidate();
                        if(listener != null)listener.onVerifyIng();
                        break;
                    case MotionEvent.ACTION_UP:
                       //未滑到最右端附近则回到起点
                        if(drawEdX < width - mBitmap.getWidth()-45){
                            scrollToStart();

                        }else{
                           if(listener != null) listener.onVerifyFinish();
                        }
                        break;
                }
                // Returning true consumes the press, so later move and up events reach this
                // listener.
                return true;
            }
        });
    }


    /**
     * 当滑动的位置没有达到用户指定位置的时候，则存在一个滑动回到最初始状态的过程
     * 这个过程中使用动画来处理，具有一定的过渡效果
     */
    public void scrollToStart() {

        // OvershootInterpolator carries the value briefly past 0 into negative offsets before it
        // settles, so the thumb bounces at the left end; the animator's default duration applies.
        ObjectAnimator animator1 = ObjectAnimator.ofInt(this, "currentX", currentX, 0);
        animator1.setInterpolator(new OvershootInterpolator());
        animator1.start();
        // Clearing this at once means the thumb cannot be dragged again until a new press lands on
        // it.
        canScroll = false;
    }

    private void initPaint() {
        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint.setColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.color_e1e1e1));
        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topPaint.setColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.main_color));
        bitMapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitMapPaint.setColor(-1);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(MyApplication.getInstance(),R.color.text_color_important));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_16));
        textPaint.setTextAlign(Paint.Align.CENTER);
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
        // The thumb's height is the natural height of the bar.
        int pHeight = mBitmap.getHeight();
        switch (specModeWidth) {
            // With AT_MOST the bar takes all the offered width, while its height is capped at the
            // thumb's height.
            case MeasureSpec.AT_MOST:
                width = specSizeWidth;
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
                height = Math.min(specSizeHeight, pHeight);
                break;
            case MeasureSpec.EXACTLY:
                height = specSizeHeight;
                break;
            case MeasureSpec.UNSPECIFIED:
                height = pHeight;
                break;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gray part spans from the thumb's left edge to the right end; the main-colored strip
        // drawn next covers the left part up to the middle of the thumb, and the thumb covers the
        // rest.
        canvas.drawRect(currentX, 0, width, height, bottomPaint);
        // CENTER alignment centres the text on width/2, and the 7 px shifts the baseline below the
        // vertical middle.
        canvas.drawText("向右滑动验证",width/2,height/2+7,textPaint);
        LogUtil.e("left= "+getLeft()+"  right= "+getRight()+"  top= "+getTop()+"  bottom= "+getBottom());
        canvas.drawRect(0, 0, currentX + mBitmap.getWidth() / 2, height, topPaint);
        canvas.drawBitmap(mBitmap, currentX, 0, null);
        Log.i(TAG,"画图画图.."+currentX);

        // Stored after drawing, so ACTION_UP judges the position actually shown, including
        // positions set by the animator.
        drawEdX = currentX;
    }
    public void setListener(VerifyListener listener) {
        this.listener = listener;
    }

    public interface VerifyListener{

        /**
         * 当用户按下滑块的时候
         */
        void onStartTrack();
        /**
         * 当滑块在移动的时候
         */
        void onVerifyIng();
        /**
         * 当滑动到用户规定的位置的时候，告知用户已经滑动成功
         */
        void onVerifyFinish();

    }
}
