package com.tool.util.string;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers.
 */
public class StringUtil {
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    /** The whole text in the given size (sp) and colour. */
    public static CharSequence getSpannableString(String text, int sizeSp, int color) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** Two ranges of the text, [start1,end1) and [start2,end2), each in its own size (sp) and colour. */
    public static CharSequence getMultipleSpannableString(String text, int start1, int end1, int sizeSp1, int color1,
                                                          int start2, int end2, int sizeSp2, int color2) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new AbsoluteSizeSpan(sizeSp1, true), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(color1), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(sizeSp2, true), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(color2), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** The first number in the text, e.g. "65.5 KG" gives "65.5"; "0" when there is none. */
    public static String getNumFromString(String text) {
        Matcher m = NUMBER.matcher(text == null ? "" : text);
        return m.find() ? m.group() : "0";
    }

    /** Whether the text holds any digit. */
    public static boolean HasDigit(String text) {
        return text != null && text.matches(".*\\d.*");
    }

    /** Whether value lies within area "min-max" (bounds included); no value or range counts as normal. */
    public static boolean judgeDataIsNormal(String value, String area) {
        String[] bounds = area == null ? new String[0] : area.split("-");
        if (value == null || !HasDigit(value) || bounds.length != 2 || !HasDigit(bounds[0]) || !HasDigit(bounds[1])) {
            return true;
        }
        float v = Float.parseFloat(getNumFromString(value));
        return v >= Float.parseFloat(getNumFromString(bounds[0])) && v <= Float.parseFloat(getNumFromString(bounds[1]));
    }

    /** Typed-in text as a plain number: the first number in it, e.g. "+22" gives "22"; "0" when none. */
    public static String reviseStr(String text) {
        return getNumFromString(text);
    }
}
