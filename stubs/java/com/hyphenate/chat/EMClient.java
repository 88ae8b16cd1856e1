// Stand-in for Hyphenate chat's client. Hyphenate's servers can't be reached, so this is a plain
// chat service inside the app's process: a user name logs in with the password it first logged in
// with (the app's server hands out the chat accounts), messages go between the users of this
// process (see EMChatManager), and with auto-login the last user logged in is restored at init.
// Callbacks run on the calling thread.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final Map<String, String> passwords = new HashMap<>();
    private EMOptions options = new EMOptions();
    private SharedPreferences preferences;
    private volatile String currentUser;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
        preferences = context.getSharedPreferences("chat_stand_in", Context.MODE_PRIVATE);
        if (options.getAutoLogin()) {
            currentUser = preferences.getString("lastUser", null);
        }
    }

    EMOptions options() {
        return options;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void login(String userName, String password, EMCallBack callBack) {
        int error = 0;
        synchronized (this) {
            if (TextUtils.isEmpty(userName)) {
                error = EMError.INVALID_USER_NAME;
            } else if (TextUtils.isEmpty(password)) {
                error = EMError.INVALID_PASSWORD;
            } else if (currentUser != null) {
                error = EMError.USER_ALREADY_LOGIN;
            } else if (passwords.containsKey(userName) && !passwords.get(userName).equals(password)) {
                error = EMError.USER_AUTHENTICATION_FAILED;
            } else {
                passwords.put(userName, password);
                currentUser = userName;
                if (preferences != null && options.getAutoLogin()) {
                    preferences.edit().putString("lastUser", userName).apply();
                }
            }
        }
        if (error != 0) {
            callBack.onError(error, error == EMError.USER_ALREADY_LOGIN ? "User is already login"
                    : error == EMError.USER_AUTHENTICATION_FAILED ? "User authentication failed" : "Invalid user name or password");
            return;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callBack.onSuccess();
    }

    /**
     * Ignores unbindToken, while Hyphenate's client also unbinds the device's push token when it
     * is true.
     */
    public void logout(boolean unbindToken) {
        synchronized (this) {
            currentUser = null;
            if (preferences != null) {
                preferences.edit().remove("lastUser").apply();
            }
        }
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        logout(unbindToken);
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}
