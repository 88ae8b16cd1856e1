// Stand-in for the Baidu map SDK's initializer. The real SDK loads native libraries and checks the
// app key with Baidu's servers; here there is nothing to load, so initializing only records the
// application context the map stand-ins run in.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext() == null ? appContext : appContext.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static Context getContext() {
        return context;
    }
}
