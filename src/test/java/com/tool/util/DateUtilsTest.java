/*
 * Checks DateUtils for age, time spans, date limits and day stepping. Dates are built relative to
 * now, so the results do not depend on the day the test runs.
 */
package com.tool.util;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DateUtilsTest {

    /**
     * Shifts the current time by whole years, then by days, and formats it in the default time
     * zone.
     */
    private static String daysFromNow(int years, int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    @Test
    public void intervalsAndAge() {
        assertEquals(30, DateUtils.getAge(daysFromNow(-30, 0, "yyyy-MM-dd"), "yyyy-MM-dd"));
        // Thirty years ago plus one day means the birthday is tomorrow, so the age is still 29.
        assertEquals(29, DateUtils.getAge(daysFromNow(-30, 1, "yyyy-MM-dd"), "yyyy-MM-dd"));
        // Text that does not parse gives 0 rather than an exception.
        assertEquals(0, DateUtils.getAge("unknown", "yyyy-MM-dd"));

        Date start = new Date(0);
        // The span is 2 days, 3 hours and 5 minutes less 1 ms. Every result truncates: 2 days, 2 ×
        // 24 + 3 = 51 hours, and 51 × 60 + 5 − 1 = 3064 minutes.
        Date end = new Date(((2 * 24 + 3) * 60 + 5) * 60 * 1000L - 1);
        assertEquals(2, DateUtils.getTwoTimeSpacingDay(start, end));
        assertEquals(51, DateUtils.getTwoTimeSpacingHour(start, end));
        assertEquals(3064, DateUtils.getTwoTimeSpacingMinute(start, end));
        // 445 minutes is 7 × 60 + 25.
        assertArrayEquals(new int[]{7, 25}, DateUtils.getHoursAndMinute(445));

        String pattern = "yyyy-MM-dd HH:mm:ss";
        // Two days ago passes a one-day limit, while now does not.
        assertTrue(DateUtils.compareDatePassLimited(daysFromNow(0, -2, pattern), pattern, 1));
        assertFalse(DateUtils.compareDatePassLimited(DateUtils.getNowDateTime(), pattern, 1));

        // Steps one day either side of a leap day, across the month boundary.
        assertEquals("2024-03-01", DateUtils.getSpecified("2024-02-29", "yyyy-MM-dd", "+"));
        assertEquals("2024-02-28", DateUtils.getSpecified("2024-02-29", "yyyy-MM-dd", "-"));
        // A round trip through changeTime2 and changeTime must give back the date part only.
        assertEquals("2024-02-29", DateUtils.changeTime(DateUtils.changeTime2("2024-02-29 08:30:00")));
    }
}
