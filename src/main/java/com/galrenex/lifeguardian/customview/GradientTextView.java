/*
 * TextView that measures and draws its text itself on one baseline 4 px above its bottom. When the
 * isShadow attribute is set, the text is painted with a horizontal three-color gradient across the
 * measured width; otherwise it uses the current text color. Only the two-argument constructor
 * reads attributes, so a view made with the one-argument constructor always has isShadow false.
 */
package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

public class GradientTextView extends TextView {

    private boolean isShadow;

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The typed array is recycled once the flag is read, and the flag defaults to false when
        // the attribute is absent.
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GradientTextView, 0, 0);
        isShadow = typeArray.getBoolean(R.styleable.GradientTextView_isShadow, false);
        typeArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int height, width;
        // Only an exact spec is honored; for AT_MOST or UNSPECIFIED the size comes from the text,
        // even if it exceeds the limit.
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            String content = getText().toString();
            Rect rect = new Rect();
            getPaint().getTextBounds(content, 0, content.length(), rect);
            // Text bounds height plus 8 px, a 4 px margin above and below; the 4 px matches the
            // baseline offset in onDraw.
            height = rect.bottom - rect.top + (2 * 4);
        }

        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            String content = getText().toString();
            // Uses the text's advance width alone; padding is not added.
            width = (int) getPaint().measureText(content);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so padding, gravity and other TextView drawing are skipped
        // and only this drawText call is drawn.
        String mTipText = getText().toString();
        if (isShadow) {
            int measuredWidth = this.getMeasuredWidth();
            //在重载的 onDraw (Canvas canvas)方法中来绘制渐变的色彩，
            //渐变器的终点为该 TextView 的宽度，是水平渐变的效果。
            Shader shader = new LinearGradient(0, 0, measuredWidth, 0,
                    new int[]{0xFF6B2ED7, 0xFF4A4ACF, 0xFF3568D5}, null,
                    Shader.TileMode.REPEAT);
            // Null positions spread the three colors evenly from x = 0 to the measured width;
            // REPEAT tiles the gradient beyond that width.
            getPaint().setShader(shader);
            canvas.drawText(mTipText, 0, getMeasuredHeight() - 4, getPaint());
        } else {
            // Sets the paint color from the current text color state before drawing.
            getPaint().setColor(getCurrentTextColor()); //设置paint的颜色
            canvas.drawText(mTipText, 0, getMeasuredHeight() - 4, getPaint());
        }
    }


}
