/*
 * Sets up the PopupWindow subclass that the other pop-ups share. A single call sets the content
 * view, the size and outside-touch dismissal, a translucent dark background, the pop-up animation
 * and non-focusable mode, and can attach a dismiss listener.
 */
package com.galrenex.lifeguardian.customview.popwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.galrenex.lifeguardian.R;

public class BasePopWindow extends PopupWindow {

    /**
     * Defaults to filling the screen in both directions and lets outside touches dismiss the
     * window.
     */
    public void initPopupWindow(View contentView, OnDismissListener dismissListener) {
        initPopupWindow(contentView, dismissListener, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
    }

    public void initPopupWindow(View contentView, OnDismissListener dismissListener, int width, int height, boolean isOutsideTouchable) {
        //加载布局
        setContentView(contentView);
        //设置宽高
        setHeight(height);
        setWidth(width);
        setOutsideTouchable(isOutsideTouchable);
        //设置背景
        ColorDrawable colorDrawable = new ColorDrawable(0x50000000);
        setBackgroundDrawable(colorDrawable);
        //动画
        setAnimationStyle(R.style.popup_window_anim);
        //不获取焦点
        setFocusable(false);
        /*非覆盖式弹框，需要点击空白部分消失的时候。可参考PopupWindow_HorizontalRcy，PopupWindow_TowRcy*/
        if (dismissListener != null) {
            // With a null listener, any dismiss listener set earlier stays attached.
            setOnDismissListener(dismissListener);
        }

    }

    public void mDismiss(){
        dismiss();
    }

}
