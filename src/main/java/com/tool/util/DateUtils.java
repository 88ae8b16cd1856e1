/*
 * Date helpers built on SimpleDateFormat with the default locale. They format the current time in
 * several patterns and parse through StringToDate, which returns null on failure. They also
 * convert between yyyy-MM-dd and the yyyy年MM月dd日 display form, and do day and interval arithmetic.
 * A new formatter is created per call, so no formatter state is shared. When parsing fails, each
 * method returns its own fallback: the original text, "", 0, or true.
 */
package com.tool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具
 */
public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_CN = "yyyy年MM月dd日";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    /**
     * DAY is a fixed 86,400,000 ms, so the interval methods divide elapsed milliseconds rather
     * than count calendar dates.
     */
    private static final long DAY = 24 * HOUR;

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getNowDateTime() {
        return format(new Date(), DATE_TIME);
    }

    /**
     * 当前日期, 用于显示: yyyy年MM月dd日
     */
    public static String getNowDateTime2() {
        return format(new Date(), DATE_CN);
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getNowYearMonthDay() {
        return format(new Date(), DATE);
    }

    /**
     * 当前日期, 用于显示: yyyy年MM月dd日 (changeTime 把它转回 yyyy-MM-dd)
     */
    public static String getYearMonthDay() {
        return format(new Date(), DATE_CN);
    }

    /**
     * 当前月日 MM-dd
     */
    public static String getNowMonthAndDay() {
        return format(new Date(), "MM-dd");
    }

    /**
     * 当前年份 yyyy
     */
    public static String getNowYear() {
        return format(new Date(), "yyyy");
    }

    /**
     * 当前时分 HH:mm
     */
    public static String getHourMin() {
        return format(new Date(), "HH:mm");
    }

    private static String format(Date date, String pattern) {
        // A new formatter per call, because SimpleDateFormat instances keep mutable state.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String DateToString(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * 按 pattern 解析, 解析失败返回 null
     */
    public static Date StringToDate(String date, String pattern) {
        try {
            // parse reads a matching prefix and ignores trailing text. A yyyy-MM-dd HH:mm:ss value
            // parsed with yyyy-MM-dd yields that day at midnight. Leniency is left at its default,
            // so out-of-range fields such as month 13 roll over instead of failing.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            // The failure is logged and null is returned. Each caller picks its own fallback.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 显示日期 yyyy年MM月dd日 转为 yyyy-MM-dd, 无法解析时返回 ""
     */
    public static String changeTime(String time) {
        Date date = StringToDate(time, DATE_CN);
        // An unparsable display date gives "".
        return date == null ? "" : format(date, DATE);
    }

    /**
     * yyyy-MM-dd 开头的日期(可带时间)转为显示日期 yyyy年MM月dd日, 无法解析时原样返回
     */
    public static String changeTime2(String time) {
        Date date = StringToDate(time, DATE);
        // Because parsing stops after the date, a value with a time part still converts, and the
        // time is dropped.
        return date == null ? time : format(date, DATE_CN);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 的测量时间取 HH:mm 作为图表横坐标
     */
    public static String DayToMMSS(String dateTime) {
        Date date = StringToDate(dateTime, DATE_TIME);
        // Text that does not fully fit yyyy-MM-dd HH:mm:ss comes back unchanged.
        return date == null ? dateTime : format(date, "HH:mm");
    }

    /**
     * 按 pattern 解析的日期前移("-")或后移("+")一天
     */
    public static String getSpecified(String date, String pattern, String mathSymbol) {
        Date d = StringToDate(date, pattern);
        if (d == null) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Any symbol other than "-", including null, moves one day forward. Calendar carries over
        // month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, "-".equals(mathSymbol) ? -1 : 1);
        return format(calendar.getTime(), pattern);
    }

    /**
     * 按 pattern 解析日期的毫秒数, 解析失败返回 0
     */
    public static long getMillionSeconds(String pattern, String date) {
        Date d = StringToDate(date, pattern);
        // A result of 0 is also the epoch itself, so it cannot be told apart from a failed parse.
        return d == null ? 0 : d.getTime();
    }

    /**
     * 周岁: 今年减出生年, 今年生日未到再减一. 日期无法解析时返回 0
     */
    public static int getAge(String birthday, String pattern) {
        // A null birthday is caught before parsing and gives age 0.
        Date birth = birthday == null ? null : StringToDate(birthday, pattern);
        if (birth == null) {
            return 0;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // If this year's birthday is still ahead, one year is taken off. Born in month 5 on day
        // 20, today month 5 day 10: the year difference minus 1. Both sides use Calendar's
        // zero-based months, so the comparison holds.
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * 分钟数拆为 {小时, 分钟}
     */
    public static int[] getHoursAndMinute(int minutes) {
        // 135 gives {2, 15}. Negative input gives negative parts: -75 gives {-1, -15}.
        return new int[]{minutes / 60, minutes % 60};
    }

    /**
     * 从 start 到 end 的整天数
     */
    public static long getTwoTimeSpacingDay(Date start, Date end) {
        // Integer division truncates toward zero: 47 hours gives 1. An end before start gives zero
        // or a negative count.
        return (end.getTime() - start.getTime()) / DAY;
    }

    /**
     * 从 start 到 end 的整小时数
     */
    public static long getTwoTimeSpacingHour(Date start, Date end) {
        return (end.getTime() - start.getTime()) / HOUR;
    }

    /**
     * 从 start 到 end 的整分钟数
     */
    public static long getTwoTimeSpacingMinute(Date start, Date end) {
        return (end.getTime() - start.getTime()) / MINUTE;
    }

    /**
     * time(按 pattern)到现在是否已超过 limit 天; 无法解析的时间算作已超过
     */
    public static boolean compareDatePassLimited(String time, String pattern, int limit) {
        Date d = StringToDate(time, pattern);
        // DAY is long, so limit * DAY is computed in long and cannot overflow int. With limit 7,
        // anything older than 7 × 86,400,000 ms counts as passed, and so does an unparsable time.
        return d == null || System.currentTimeMillis() - d.getTime() > limit * DAY;
    }
}
