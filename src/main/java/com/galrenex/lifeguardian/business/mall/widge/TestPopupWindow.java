/*
 * A wrap-content, focusable pop-up holding the popup_order_detail layout; its transparent
 * background and outside-touchable flag let a touch outside close it.
 */
package com.galrenex.lifeguardian.business.mall.widge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galrenex.lifeguardian.R;

/**
 * The order-detail "more" pop-up, wrap-content sized, closed by a touch outside.
 */
public class TestPopupWindow extends PopupWindow {

    public TestPopupWindow(Context context) {
        // The layout is inflated with a null root, so the layout root's own layout parameters are
        // dropped and the wrap-content sizes given here apply.
        super(LayoutInflater.from(context).inflate(R.layout.popup_order_detail, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
