/*
 * Reads screen size, status bar height and density from the context's display metrics, and uses
 * the density to convert between dp and px.
 */
package com.tool.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度(px), 系统未提供时为 0
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no dimension of that name.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dpValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds non-negative results to the nearest pixel: 7dp at
        // density 1.5 gives 10.5 + 0.5, which becomes 11px.
        return (int) (dpValue * metrics.density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (pxValue / metrics.density + 0.5f);
    }
}
