/*
 * Holds app-wide constants: a base server address that can be replaced at runtime, an upload type
 * tag, addresses of web pages the app opens, a bundled local error page and an APK file name. Only
 * Address can change; it is public, static and not final, so code that reads it before setAddress
 * runs sees the default value.
 */
package com.galrenex.lifeguardian.config;

import android.util.Log;

public class Config {
    /**
     * Not final, so setAddress may replace it at any time; code that copies it into its own field
     * keeps the old value.
     */
    public static String Address = "https://www.service-host.example/app/";
    public static final String uploadType = "APP_A";

    public final static String CORPOREITY_TEST_URL = "http://health-portal.example/app/appweb/physical-paper";

    public final static String STROKE_TEST_URL = "http://health-portal.example/app/appweb/stroke-paper";

    public final static String SUBHEALTH_TEST_URL = "http://health-portal.example/app/appweb/subhealth-paper";

    public final static String USER_VIDEO_URL = "http://www.health-portal.example/app/appweb/public-lesson-2";

    public final static String OPEN_ID_BASE_URL = "https://graph.qq.com/oauth2.0/me";

    public final static String USER_PROTOCOL_URL = "http://www.health-portal.example/releaseControl.do?showAgreement";

    public final static String INFORMATION_URL = "http://www.health-portal.example/app/appweb.do?informationIndex";

    public final static String INFORMATION_DETAIL_URL = "http://www.health-portal.example/app/appweb.do?informationInfo";

    public final static String HELP_CENTER_URL = "http://m.health-portal.example/";

    /**
     * Points at a page packaged in the app's assets, so it loads without network access.
     */
    public final static String ERROR_URL = "file:///android_asset/error.html";

    //邀请下载
    public final static String INVITE_DOWN_LOAD = "http://health-portal.example/app/appweb/download";


    private static String TAG=Config.class.getSimpleName();

    /**
     * Stores the given value unchecked, so a null or malformed address is kept as is, and logs it
     * at info level.
     */
    public static void setAddress(String address){
        Address = address;
        Log.i(TAG,"setAddress = " +address);
    }

    public static final String APK_NAME = "GuardLife.apk";
}
