/*
 * Schedules and cancels exact wake-up alarms that broadcast an AlarmClockInfo to HMAlarmReceiver.
 * The trigger time comes from calculateNextTime, which handles a one-shot alarm (null repeat) or a
 * repeat string of weekday characters separated by "/". Start and cancel both build the
 * PendingIntent from the same receiver class and the same request code, the alarm id. Because of
 * that, cancelAlarm matches the alarm that startHMAlarmClock set, even though it attaches no
 * extra.
 */
package com.galrenex.lifeguardian.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galrenex.lifeguardian.business.mine.receiver.HMAlarmReceiver;
import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;

import java.util.Calendar;

public class AlarmUtil {
    public static void startHMAlarmClock(Context context,AlarmClockInfo info){
        Intent intent = new Intent(context,HMAlarmReceiver.class);
        intent.putExtra("alarm_clock",info);
        // The request code is the alarm id cast to int. With FLAG_UPDATE_CURRENT, rescheduling the
        // same id replaces the stored extra rather than adding a second pending intent.
        PendingIntent pi = PendingIntent.getBroadcast(context,(int) (long) info.getId(),intent,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The result is an absolute epoch time in milliseconds, not an interval, which is what
        // RTC_WAKEUP expects.
        long nextTime = calculateNextTime(info.getHour(),info.getMin(),info.getRepeat());
        LogUtil.e("naozhong","响铃间距："+nextTime+"   "+info.getTime());
        // From API 19 on, set() may be deferred or batched by the system, so setExact is used
        // there to keep the ring time.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.KITKAT){
            alarmManager.setExact(AlarmManager.RTC_WAKEUP,nextTime,pi);
        }else {
            alarmManager.set(AlarmManager.RTC_WAKEUP,nextTime,pi);
        }
    }

    public static void cancelAlarm(Context context,AlarmClockInfo info){
        Intent intent = new Intent(context,HMAlarmReceiver.class);
        // PendingIntent matching ignores extras, so this intent without "alarm_clock" still finds
        // the one created with the same id.
        PendingIntent pi = PendingIntent.getBroadcast(context, (int) (long) info.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
    }

    /**
     * Example: it is Wednesday 10:00 and the alarm is 08:30. With a null repeat, today's 08:30 has
     * passed, so the result is Thursday 08:30. With "一/三", both Monday and Wednesday of the
     * current week are past, so each gets one week added, and the minimum is next Monday 08:30.
     */
    public static long calculateNextTime(int hour, int min, String repeat) {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long nextTime = calendar.getTimeInMillis();

        // A null repeat means one shot: today at the given time, or tomorrow if that moment is now
        // or already past.
        if (repeat == null) {
            if (nextTime <= now) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                nextTime = calendar.getTimeInMillis();
            }
        } else {
            // Zero marks "no candidate yet"; each weekday's candidate then competes for the
            // earliest time.
            nextTime = 0;
            String[] weeksValue = repeat.split("/");
            int[] weekDays = translateCHToNum(weeksValue);
            for (int week : weekDays) {
                // 0 表示周日，对应 Calendar.SUNDAY
                calendar.set(Calendar.DAY_OF_WEEK, week + Calendar.SUNDAY);
                // DAY_OF_WEEK is set within the calendar's current week, so the candidate can fall
                // before now, even earlier today.
                long tempTime = calendar.getTimeInMillis();
                if (tempTime <= now) {
                    // This adds a fixed 604,800,000 ms, which still fits in int arithmetic.
                    tempTime += 7*24*3600*1000;
                }
                if (nextTime == 0) {
                    nextTime = tempTime;
                } else {
                    nextTime = Math.min(tempTime, nextTime);
                }
            }
        }
        return nextTime;
    }
    private static int[] translateCHToNum(String[] weeksValue) {
        int[] repeat;
        // "每天" as the first element selects all seven days, and any other entries are ignored.
        if (weeksValue != null && weeksValue.length != 0 && weeksValue[0].equals("每天")) {
            repeat = new int[]{0, 1, 2, 3, 4, 5, 6};
        } else {
            repeat = new int[weeksValue.length];
            for (int i = 0; i < weeksValue.length; i++) {
                String str = weeksValue[i];
                // An entry that matches no case keeps the array default of 0, so it is treated as
                // Sunday.
                switch (str) {
                    case "日":
                        repeat[i] = 0;
                        break;
                    case "一":
                        repeat[i] = 1;
                        break;
                    case "二":
                        repeat[i] = 2;
                        break;
                    case "三":
                        repeat[i] = 3;
                        break;
                    case "四":
                        repeat[i] = 4;
                        break;
                    case "五":
                        repeat[i] = 5;
                        break;
                    case "六":
                        repeat[i] = 6;
                        break;
                }
            }
        }
        return repeat;
    }
}
