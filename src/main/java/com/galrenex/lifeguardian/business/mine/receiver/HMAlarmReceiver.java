/*
 * Handles a fired alarm broadcast by reading the AlarmClockInfo parcelled under "alarm_clock". If
 * the info is present, a one-shot alarm is switched off and a repeating one is handed back to
 * AlarmUtil. HabitAlarmOnTimeActivity is then opened with the same info. An alarm counts as
 * one-shot when its repeat string is null or empty. Switching it off saves the change through
 * AlarmClockInfoManager and announces it with an AlarmClockOff broadcast.
 */
package com.galrenex.lifeguardian.business.mine.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galrenex.lifeguardian.business.mine.view.HabitAlarmOnTimeActivity;
import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.AlarmClockInfoManager;
import com.galrenex.lifeguardian.util.AlarmUtil;
import com.galrenex.lifeguardian.util.LogUtil;

public class HMAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e("闹钟************", "收到广播");

        AlarmClockInfo alarmClockInfo = intent.getParcelableExtra("alarm_clock");
        if (alarmClockInfo != null) {
            if (TextUtils.isEmpty(alarmClockInfo.getRepeat())) {
                // one-shot alarm: switch it off once it has fired
                alarmClockInfo.setIsOpen(false);
                AlarmClockInfoManager.getInstance().update(alarmClockInfo);
                Intent intentAlarm = new Intent("com.galrenex.lifeguardian.AlarmClockOff");
                context.sendBroadcast(intentAlarm);
            } else {
                // A non-empty repeat value means the alarm is passed to
                // AlarmUtil.startHMAlarmClock and stays enabled, instead of being switched off.
                AlarmUtil.startHMAlarmClock(context, alarmClockInfo);
            }
        }
        // The activity is started even when the intent had no "alarm_clock" extra; in that case
        // the bundle carries null.
        Intent intent1 = new Intent(context, HabitAlarmOnTimeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("alarm_clock", alarmClockInfo);
        intent1.putExtras(bundle);
        // NEW_TASK is needed because a receiver's context is not an Activity. CLEAR_TOP brings
        // back an existing instance instead of stacking another.
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
    }
}
