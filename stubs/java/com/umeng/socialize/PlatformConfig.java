// Stand-in for Umeng share's platform keys. The keys are kept for the WeChat callback screen
// (WXCallbackActivity); the other platforms can't be reached here.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinId;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
    }

    public static void setQQZone(String id, String key) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }

    public static String getWeixinId() {
        return weixinId;
    }
}
