/*
 * Turns any broadcast it receives into an AlarmClockUpdateEvent posted on the default EventBus, so
 * subscribers can refresh alarm data. The intent's contents are ignored.
 */
package com.galrenex.lifeguardian.business.mine.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galrenex.lifeguardian.business.mine.model.AlarmClockUpdateEvent;

import org.greenrobot.eventbus.EventBus;

public class AlarmClockProcessReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new AlarmClockUpdateEvent());
    }
}
