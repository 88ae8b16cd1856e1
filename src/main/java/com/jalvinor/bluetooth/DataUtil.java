package com.jalvinor.bluetooth;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Conversions between device bytes and the hex/text forms the parsers read.
 */
public class DataUtil {

    /** Bytes as upper-case hex, two digits each, no separators. */
    public static String getStringByBytes(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (byte b : data) {
                sb.append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }

    /** Hex text to bytes (case-insensitive; an odd trailing digit is ignored). */
    public static byte[] getBytesByString(String hex) {
        byte[] d = new byte[hex.length() / 2];
        for (int i = 0; i < d.length; i++) {
            d[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return d;
    }

    /** Each hex digit as four binary digits. */
    public static String getBinaryFromHex(String hex) {
        StringBuilder sb = new StringBuilder();
        for (char c : hex.toCharArray()) {
            String bits = Integer.toBinaryString(Character.digit(c, 16));
            sb.append("0000".substring(bits.length())).append(bits);
        }
        return sb.toString();
    }

    /** The numbers (digits with an optional decimal part) found in the text, in order. */
    public static String[] getMultiNumFromString(String text) {
        List<String> nums = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
        while (m.find()) {
            nums.add(m.group());
        }
        return nums.toArray(new String[0]);
    }

    /** Now as HHmmss. */
    public static String getTime() {
        return new SimpleDateFormat("HHmmss", Locale.US).format(new Date());
    }

    /** Today as yyMMdd. */
    public static String getDate() {
        return new SimpleDateFormat("yyMMdd", Locale.US).format(new Date());
    }
}
