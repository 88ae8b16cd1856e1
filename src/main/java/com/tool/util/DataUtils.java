/*
 * Static helpers that check strings and text views for empty content, guard against null
 * references, round a float to one decimal place and split "min-max" range text.
 */
package com.tool.util;

import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 数据校验与转换工具
 */
public class DataUtils {

    /**
     * 字符串不为null且去掉空白后不为空
     */
    public static boolean checkStrNotNull(String str) {
        // The literal text "null" also counts as empty: " null " gives false.
        return str != null && str.trim().length() > 0 && !"null".equals(str.trim());
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * The message goes through String.valueOf, so a null errorMessage gives the text "null".
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * 保留一位小数(四舍五入)
     */
    public static BigDecimal toBigDecimal(float value) {
        // Rounds the printed float, not its binary value: 2.25f prints as "2.25" and gives 2.3.
        return new BigDecimal(Float.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 文本控件没有内容
     */
    public static boolean isEmpty(TextView textView) {
        return textView == null || !checkStrNotNull(textView.getText().toString());
    }

    /**
     * 拆分"最小值-最大值"形式的范围
     */
    public static String[] splitString(String area) {
        // "60-100" gives ["60", "100"]. A negative bound splits wrongly: "-5-10" gives ["", "5",
        // "10"].
        return area.split("-");
    }
}
