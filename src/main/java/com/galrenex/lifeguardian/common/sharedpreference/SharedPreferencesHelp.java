/*
 * Keeps the app's settings in one private preferences file behind a lazily created singleton: the
 * login token and user id, the last account name and its password, a first-launch flag, the last
 * step/sleep upload date, and any other key through put and the typed getters. Passwords go
 * through encryptPassword on save and getPassword on read, and both use one AES key that
 * getPasswordKey takes from, or on first use creates in, the Android keystore. Each write ends in
 * apply, so memory changes at once and the disk write follows in the background.
 */
package com.galrenex.lifeguardian.common.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.galrenex.lifeguardian.application.MyApplication;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * 应用的SharedPreferences：登录凭证(token、userId)、账号密码、首次启动标志及其它键值。
 * 密码用AndroidKeyStore中的AES密钥加密后保存(IV:密文，Base64)
 */
public class SharedPreferencesHelp {
    private static final String FILE_NAME = "lifeguardian_sp";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "userName";
    /**
     * Each account's password is stored under this prefix plus the account name, e.g.
     * "password_demo", so several accounts can keep passwords side by side.
     */
    private static final String KEY_PASSWORD_PREFIX = "password_";
    private static final String KEY_FIRST_IN = "isFirstIn";
    private static final String KEY_STEP_SLEEP_UPLOAD_TIME = "stepSleepUpLoadTime";
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String PASSWORD_KEY_ALIAS = "lifeguardian_password";
    private static final String PASSWORD_CIPHER = "AES/GCM/NoPadding";

    private static SharedPreferencesHelp instance;
    private final SharedPreferences sp;

    private SharedPreferencesHelp(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads cannot each build an instance; it is built on the application
     * context, so it outlives any activity.
     */
    public static synchronized SharedPreferencesHelp getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesHelp(MyApplication.getInstance());
        }
        return instance;
    }

    /**
     * Integer, Boolean, Long and Float keep their type; anything else, e.g. a Double 1.5, is
     * stored as the string "1.5" and must be read with getString, since getInt on it throws
     * ClassCastException. A null value goes through putString(null), which the platform treats as
     * removing the key.
     */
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

    /**
     * Both values go into one editor, so they are applied together.
     */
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
     * 保存最近登录的账号及其加密后的密码
     */
    public void saveUserName(String userName, String password) {
        sp.edit().putString(KEY_USER_NAME, userName)
                .putString(KEY_PASSWORD_PREFIX + userName, encryptPassword(password)).apply();
    }

    public String getUserName() {
        return sp.getString(KEY_USER_NAME, "");
    }

    /**
     * 解密保存的密码；未保存或无法解密(如密钥已不在)时为""
     */
    public String getPassword(String userName) {
        // Expects the "IV:ciphertext" form written by encryptPassword; Base64 never contains ':',
        // so the split puts the IV at index 0 and the data at index 1. A wrong key or altered data
        // fails the 128-bit GCM tag check in doFinal, and a malformed value throws a
        // RuntimeException, both ending in "".
        String saved = sp.getString(KEY_PASSWORD_PREFIX + userName, "");
        if (saved.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "";
        }
        try {
            String[] ivAndData = saved.split(":");
            Cipher cipher = Cipher.getInstance(PASSWORD_CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, getPasswordKey(),
                    new GCMParameterSpec(128, Base64.decode(ivAndData[0], Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(ivAndData[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | RuntimeException e) {
            return "";
        }
    }

    /**
     * 6.0以下的AndroidKeyStore没有AES密钥，不保存密码
     */
    private String encryptPassword(String password) {
        if (password == null || password.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(PASSWORD_CIPHER);
            // With no IV passed, the keystore picks a fresh random one for each encryption; it is
            // read back with getIV and stored in front of the ciphertext, because decryption needs
            // the same IV.
            cipher.init(Cipher.ENCRYPT_MODE, getPasswordKey());
            return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IOException e) {
            return "";
        }
    }

    private SecretKey getPasswordKey() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        // The Android keystore needs load(null) before use; the key stays inside it and is reached
        // only by alias, with no password.
        keyStore.load(null);
        if (keyStore.containsAlias(PASSWORD_KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(PASSWORD_KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        // The key is limited to GCM with no padding, matching PASSWORD_CIPHER; init with a cipher
        // in another mode would be refused for this key.
        generator.init(new KeyGenParameterSpec.Builder(PASSWORD_KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    public boolean getIsFirstIn() {
        // True until setIsFirstIn(false) has been saved.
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
