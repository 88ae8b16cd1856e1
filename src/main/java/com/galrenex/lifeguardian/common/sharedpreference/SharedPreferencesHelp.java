package com.galrenex.lifeguardian.common.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrenex.lifeguardian.application.MyApplication;

/**
 * 应用的SharedPreferences：登录凭证(token、userId)、账号密码、首次启动标志及其它键值
 */
public class SharedPreferencesHelp {
    private static final String FILE_NAME = "lifeguardian_sp";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_PASSWORD_PREFIX = "password_";
    private static final String KEY_FIRST_IN = "isFirstIn";
    private static final String KEY_STEP_SLEEP_UPLOAD_TIME = "stepSleepUpLoadTime";

    private static SharedPreferencesHelp instance;
    private final SharedPreferences sp;

    private SharedPreferencesHelp(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesHelp getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesHelp(MyApplication.getInstance());
        }
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void save_Token_UserId(String userId, String token) {
        sp.edit().putString(KEY_USER_ID, userId).putString(KEY_TOKEN, token).apply();
    }

    public String getToken() {
        return sp.getString(KEY_TOKEN, "");
    }

    public String getUserId() {
        return sp.getString(KEY_USER_ID, "");
    }

    /**
     * 退出登录：清除token和userId
     */
    public void deleteToken() {
        sp.edit().remove(KEY_TOKEN).remove(KEY_USER_ID).apply();
    }

    /**
     * 保存最近登录的账号及其密码
     */
    public void saveUserName(String userName, String password) {
        sp.edit().putString(KEY_USER_NAME, userName)
                .putString(KEY_PASSWORD_PREFIX + userName, password).apply();
    }

    public String getUserName() {
        return sp.getString(KEY_USER_NAME, "");
    }

    public String getPassword(String userName) {
        return sp.getString(KEY_PASSWORD_PREFIX + userName, "");
    }

    public boolean getIsFirstIn() {
        return sp.getBoolean(KEY_FIRST_IN, true);
    }

    public void setIsFirstIn(boolean isFirstIn) {
        sp.edit().putBoolean(KEY_FIRST_IN, isFirstIn).apply();
    }

    /**
     * 手环计步睡眠数据最近一次上传的日期(MM-dd)，计步从这一天起算
     */
    public void saveStepSleepUpLoadTime(String time) {
        sp.edit().putString(KEY_STEP_SLEEP_UPLOAD_TIME, time).apply();
    }

    public String getStepSleepStartTime() {
        return sp.getString(KEY_STEP_SLEEP_UPLOAD_TIME, "");
    }
}
