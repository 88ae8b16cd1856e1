/*
 * Checks whether a numeric string lies inside a range written as two numbers joined by a hyphen,
 * such as "8-12", with both ends counted as normal.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.util;

import android.text.TextUtils;

/**
 * 判断是否正常的工具类
 */

public class JudgeDataUtil {


    /**
     * 判断是否正常
     * @param  strArea 正常范围的字符串，例：8-12
     * @param  strData 需要判断的数值
     */
    public static boolean judgeNormal(String strArea,String strData){

        boolean isNomal = true;

        if (TextUtils.isEmpty(strArea) || TextUtils.isEmpty(strData)){
            isNomal = false;

        }else {
            // A lone hyphen means no range is set, and any value counts as normal.
            if (strArea.equals("-")){
                return isNomal;
            }
            String[] split = strArea.split("-");

            if (Float.valueOf(strData) >= Float.valueOf(split[0])
                    && Float.valueOf(strData) <= Float.valueOf(split[1])){
            }else {
                isNomal = false;
            }
        }
        return isNomal;
    }

}
