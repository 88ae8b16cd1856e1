/*
 * Stores and reads a single city string under the key "flag_city" in a named SharedPreferences
 * file chosen by the caller.
 */
package com.galrenex.lifeguardian.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {

    /* 保存选择(用户选择)的城市信息 */
    public static void putStringCity(Context context, String tablename, String city) {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sp = context.getSharedPreferences(tablename, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("flag_city", city);
        // commit writes synchronously and its boolean result is ignored.
        editor.commit();// 提交修改
    }

    /* 获取之前选择(用户选择)的城市信息 */
    public static String getStringCity(Context context, String tablename, String defaultvalue) {
        SharedPreferences sp = context.getSharedPreferences(tablename, 0);
        // defaultvalue is returned when nothing has been saved under the key in this file.
        return sp.getString("flag_city", defaultvalue);
    }
}
