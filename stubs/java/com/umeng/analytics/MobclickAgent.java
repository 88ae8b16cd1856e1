// Stand-in for Umeng analytics (MobclickAgent): the analytics service can't be reached here, so
// page and session events are accepted and recorded nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
