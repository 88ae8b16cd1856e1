// Stand-in for Umeng share's sign-in (OAuth) entry. The platforms' sign-in servers can't be
// reached, so this is a plain sign-in service: it answers for the user named by the system property
// "lifeguardian.oauth.user" as "uid,name[,iconurl]" (the uid serves as openid too, with a fresh
// access token each time), and cancels when no user is named.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static final String USER_PROPERTY = "lifeguardian.oauth.user";
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String[] user = System.getProperty(USER_PROPERTY, "").split(",");
        if (user.length < 2 || user[0].trim().isEmpty()) {
            listener.onCancel(platform, ACTION_GET_PROFILE);
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", user[0].trim());
        data.put("openid", user[0].trim());
        data.put("name", user[1].trim());
        data.put("iconurl", user.length > 2 ? user[2].trim() : "");
        data.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
