/*
 * Keeps one toast at a time: each call cancels the previous one, so quick messages replace each
 * other.
 */
package com.galrenex.lifeguardian.util;

import android.widget.Toast;

import com.galrenex.lifeguardian.application.MyApplication;

/**
 * 全局Toast，新消息替换正在显示的消息
 */
public class MyToast {
    private static Toast toast;

    public static void showToast(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context lets this run without an activity.
        toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
