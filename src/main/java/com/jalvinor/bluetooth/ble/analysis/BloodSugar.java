/*
 * Builds timestamped command strings for a glucose meter and decodes its hex reply frames. Both
 * command builders take five time bytes from getTimeHex and put them after a three-byte header.
 * They then append a three-byte checksum: the sum of all eight bytes, written low byte first.
 * dataAnalysis reads a status byte and returns a reading, a sentinel string or null. getDate
 * builds a longer hex timestamp with a two-byte year and seconds.
 */
package com.jalvinor.bluetooth.ble.analysis;

import android.annotation.SuppressLint;

import com.jalvinor.bluetooth.modle.BloodSugarDataEntity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BloodSugar {
    /**
     * 血糖仪的血糖数据标识
     */
    public static final String KEY_BLOOD_SUGAR = "BLOOD_SUGAR";
    /**
     * 数据的UUID
     */
    public static final String XueTang_BLE2 = "0000ffe0-0000-1000-8000-00805f9b34fb";
    /**
     * 连接，写入的UUID
     */
    public static final String XueTang_BLE_WRITE2 = "0000ffe1-0000-1000-8000-00805f9b34fb";
    /**
     * 连接，读取的UUID
     */
    public static final String XueTang_BLE_READ2 = "0000ffe1-0000-1000-8000-00805f9b34fb";

    public static final String UUID_READ = "00001002-0000-1000-8000-00805f9b34fb";

    public static final String UUID_WRITE = "00001001-0000-1000-8000-00805f9b34fb";
    /**
     * 血糖计的数据uuid
     */
    public static final String UUID_DATA = "00001000-0000-1000-8000-00805f9b34fb";

    private static byte[] temData = new byte[0];

    /**
     * 获取开始测量的指令（该指令里面包含当前时间）
     *
     * @return java.lang.String
     * @Title getSendAction
     * @Param []
     */
    public static String getSendAction() {
        String time = getTimeHex();
        String data1 = "5a";
        String data2 = "0b";
        String data3 = "05";
        // The sum covers the three header bytes and the five time bytes; eight bytes of at most
        // 255 each can reach 2040, so it never needs more than three hex digits.
        int data = Integer.parseInt(data1, 16) + Integer.parseInt(data2, 16) + Integer.parseInt(data3, 16) + Integer.parseInt(time.substring(0, 2), 16)
                + Integer.parseInt(time.substring(2, 4), 16) + Integer.parseInt(time.substring(4, 6), 16) + Integer.parseInt(time.substring(6, 8), 16)
                + Integer.parseInt(time.substring(8, 10), 16);
        String hexData = Integer.toHexString(data);
        String hexData2 = hexData;
        // Left-pads the hex sum to six digits; the loop runs 6 minus the unpadded length times, so
        // "1a3" becomes "0001a3".
        for (int i = 6; i > hexData.length(); i--) {
            hexData2 = "0" + hexData2;
        }
        // 校验码按字节倒序排列
        String XYM = hexData2.substring(4, 6) + hexData2.substring(2, 4) + hexData2.substring(0, 2);
        // The frame is 22 hex chars: 6 of header, 10 of time, 6 of checksum; a sum of 0x1a3 ends
        // the frame with "a30100".
        return "5a0b05" + time + XYM;
    }

    /**
     * 获取断开连接的指令（该指令包含当前时间）
     *
     * @return java.lang.String
     * @Title getDisconnectAction
     * @Param []
     */
    public static String getDisconnectAction() {
        String time = getTimeHex();
        String data1 = "5a";
        String data2 = "0b";
        // Only this third header byte differs from the start command, so the checksum is computed
        // the same way over "06" instead of "05".
        String data3 = "06";
        int data = Integer.parseInt(data1, 16) + Integer.parseInt(data2, 16) + Integer.parseInt(data3, 16) + Integer.parseInt(time.substring(0, 2), 16)
                + Integer.parseInt(time.substring(2, 4), 16) + Integer.parseInt(time.substring(4, 6), 16) + Integer.parseInt(time.substring(6, 8), 16)
                + Integer.parseInt(time.substring(8, 10), 16);
        String hexData = Integer.toHexString(data);
        String hexData2 = hexData;
        for (int i = 6; i > hexData.length(); i--) {
            hexData2 = "0" + hexData2;
        }
        String XYM = hexData2.substring(4, 6) + hexData2.substring(2, 4) + hexData2.substring(0, 2);
        return "5a0b06" + time + XYM;
    }

    /**
     * 血糖仪的数据处理
     *
     * @Title: dataAnalysis
     * @Param: @param tz_dataformat
     * @return: BloodSugarDataEntity
     */
    public static BloodSugarDataEntity dataAnalysis(String tz_dataformat) {

        BloodSugarDataEntity entity = new BloodSugarDataEntity();

        // The status byte at chars 4 to 6 picks the case: "03" carries a reading, "00" and "04"
        // map to sentinel strings, and anything else returns null.
        if (tz_dataformat.substring(4, 6).equals("03")) {
            //获取血糖数据
            String xuetangStr = tz_dataformat.substring(18, 22);
            // Example: "6800" swaps to "0068" = 104, and 104 / 18.0 = 5.777…, which the next two
            // lines round to 5.8.
            double xuetang = Integer.parseInt(xuetangStr.substring(2, 4) + xuetangStr.substring(0, 2), 16) / 18.0;
            // Locale.US fixes the decimal separator to '.', so parseDouble can read the formatted
            // text back in locales that write a comma.
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
            xuetang = Double.parseDouble(df.format(xuetang));
            entity.setBloodSugar(xuetang + "");
        } else if (tz_dataformat.substring(4, 6).equals("00")) {
            // The caller receives these negative strings in place of a value, so it must check for
            // them before treating the field as a number.
            entity.setBloodSugar("-2");
        } else if (tz_dataformat.substring(4, 6).equals("04")) {
            entity.setBloodSugar("-3");
        } else {
            return null;
        }


        return entity;
    }

    /**
     * 获取当前时间（格式化为16进制）
     *
     * @return java.lang.String
     * @Title getTimeHex
     * @Param []
     */
    @SuppressLint("SimpleDateFormat")
    private static String getTimeHex() {
        // Formats the clock as yyMMddHHmm and turns each two-digit decimal field into one hex
        // byte, giving ten hex chars; minute 45 becomes "2d".
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmm");
        String dateStr = format.format(date);
        String year = dateStr.substring(0, 2);
        year = Integer.toHexString(Integer.parseInt(year));
        String month = dateStr.substring(2, 4);
        month = Integer.toHexString(Integer.parseInt(month));
        String day = dateStr.substring(4, 6);
        day = Integer.toHexString(Integer.parseInt(day));
        String hour = dateStr.substring(6, 8);
        hour = Integer.toHexString(Integer.parseInt(hour));
        String minute = dateStr.substring(8, 10);
        minute = Integer.toHexString(Integer.parseInt(minute));
        // Values under 16 give a single hex digit, so each field is left-padded to keep every byte
        // exactly two chars wide.
        if (year.length() == 1) {
            year = "0" + year;
        }
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        return year + month + day + hour + minute;
    }

    /**
     * 根据ASCII码数组得到字符串
     *
     * @Title: getStringFromASCII
     * @Param: @param data
     * @Param: @return
     * @return: String
     */
    private static String getStringFromASCII(String data) {
        String temData[] = data.split(" ");
        String realData = "";
        for (int i = 0; i < temData.length; i++) {
            realData += (char) (Integer.parseInt(temData[i]));
        }
        return realData;
    }

    /**
     * 获取当前时间
     *
     * @return java.lang.String
     * @Title getDate
     * @Param []
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDate() {
        // Like getTimeHex but with a four-digit year and seconds, for 14 hex chars in all.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateStr = format.format(date);
        String year = dateStr.substring(0, 4);
        year = Integer.toHexString(Integer.parseInt(year));
        // A four-digit year value between 256 and 4095 has three hex digits, so one zero pads it
        // to a two-byte field.
        if (year.length() == 3) {
            year = "0" + year;
        }
        String month = dateStr.substring(4, 6);
        month = Integer.toHexString(Integer.parseInt(month));
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = dateStr.substring(6, 8);
        day = Integer.toHexString(Integer.parseInt(day));
        if (day.length() == 1) {
            day = "0" + day;
        }
        String hour = dateStr.substring(8, 10);
        hour = Integer.toHexString(Integer.parseInt(hour));
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        String minute = dateStr.substring(10, 12);
        minute = Integer.toHexString(Integer.parseInt(minute));
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        String second = dateStr.substring(12, 14);
        second = Integer.toHexString(Integer.parseInt(second));
        if (second.length() == 1) {
            second = "0" + second;
        }
        return year + month + day + hour + minute + second;
    }
}
