/*
 * Thin wrappers over android.util.Log that pass String.valueOf(msg), so a null message is logged
 * as "null".
 */
package com.galrenex.lifeguardian.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs under the caller's class name. */
    public static void e(Object caller, String msg) {
        // The tag is the runtime class, so a subclass logs under its own name.
        Log.e(caller.getClass().getSimpleName(), String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
