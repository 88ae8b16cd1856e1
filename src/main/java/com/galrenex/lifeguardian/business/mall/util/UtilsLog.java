/*
 * Writes messages to the Android log under one fixed tag at debug, info, error, warning or
 * what-a-terrible-failure level, and each method writes only while DEBUG is true.
 */
package com.galrenex.lifeguardian.business.mall.util;

import android.util.Log;

/**
 * @描述 调试打印日志
 */

public class UtilsLog {
    /**
     * Always true here, so every method logs.
     */
    private static final Boolean DEBUG = true;
    private static final String TAG = "CAONIMA";

    public static void d(String str) {
        if (DEBUG) {
            Log.d(TAG, str);
        }
    }

    public static void i(String str) {
        if (DEBUG) {
            Log.i(TAG, str);
        }
    }

    public static void e(String str) {
        if (DEBUG) {
            Log.e(TAG, str);
        }
    }

    public static void w(String str) {
        if (DEBUG) {
            Log.w(TAG, str);
        }
    }

    public static void f(String str) {
        if (DEBUG) {
            Log.wtf(TAG, str);
        }
    }
}
