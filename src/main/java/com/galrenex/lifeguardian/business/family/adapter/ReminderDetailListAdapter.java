/*
 * Binds measurement reminder entries to draggable list rows and forwards switch toggles to an
 * ISwitchViewCallBack. For each row, convert derives a morning or afternoon label from the
 * reminder time's hour and turns comma-separated day codes into weekday names. It then fills the
 * text views and opens or closes the switch to match reminderStatus. setCallBack must be called
 * before any switch is toggled, because the listener calls the callback directly.
 */
package com.galrenex.lifeguardian.business.family.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.family.ISwitchViewCallBack;
import com.galrenex.lifeguardian.business.family.model.GetUserMeasurementReminderDetailListDataBean;
import com.galrenex.lifeguardian.customview.SwitchView;

import java.util.List;

public class ReminderDetailListAdapter extends BaseItemDraggableAdapter<GetUserMeasurementReminderDetailListDataBean.DataBean, BaseViewHolder> {
    /**
     * Read only when a toggle happens, so it can be set or replaced after rows are bound.
     */
    private ISwitchViewCallBack callBack;
    public void setCallBack(ISwitchViewCallBack callBack) {
        this.callBack = callBack;
    }

    public ReminderDetailListAdapter( int layoutResId, List<GetUserMeasurementReminderDetailListDataBean.DataBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetUserMeasurementReminderDetailListDataBean.DataBean item) {
        final SwitchView switchViewNotice = helper.getView(R.id.switchViewNotice);
        // Each bind installs a new listener, replacing the one left by the row's previous item.
        // The position is read at toggle time, so a dragged row reports where it is now.
        switchViewNotice.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                callBack.swViewToggleToOn(helper.getLayoutPosition());
            }

            @Override
            public void toggleToOff(View view) {
                callBack.swViewToggleToOff(helper.getLayoutPosition());
            }
        });
        String reminderTime = item.getReminderTime();
        // Expects an hour before the first colon. For example, "14:30" splits to hour 14, which
        // fails the 0–11 test and gets 下午. A non-numeric hour makes Integer.valueOf throw.
        String[] splitTime = reminderTime.split(":");
        Integer hour = Integer.valueOf(splitTime[0]);
        // Hours 0 to 11 get 上午; any other value, including one above 23, gets 下午.
        if (hour.intValue()>=0 && hour.intValue()<=11){
            item.setDateType("上午");
        }else {
            item.setDateType("下午");
        }
        String repeatCycle = item.getRepeatCycle();
        // For example, "1,3,0" yields 周一,周三,周末, with a trailing comma that is cut below.
        String[] splitWeek = repeatCycle.split(",");
        // Day codes become weekday names; unknown codes are dropped
        String finalCycle = "";
        for (int i = 0; i < splitWeek.length; i++) {
            switch (splitWeek[i]){
                case "1":
                    finalCycle = finalCycle + "周一,";
                    break;
                case "2":
                    finalCycle = finalCycle + "周二,";
                    break;
                case "3":
                    finalCycle = finalCycle + "周三,";
                    break;
                case "4":
                    finalCycle = finalCycle + "周四,";
                    break;
                case "5":
                    finalCycle = finalCycle + "周五,";
                    break;
                case "6":
                    finalCycle = finalCycle + "周六,";
                    break;
                case "0":
                    finalCycle = finalCycle + "周末,";
                    break;
            }
        }
        // When no code matched, the empty result is skipped and the item keeps its original
        // repeatCycle text.
        if(!TextUtils.isEmpty(finalCycle)){
            finalCycle = finalCycle.substring(0,finalCycle.length()-1);
            // This overwrites the item's code string with the display names, which the settings
            // page reads back. A row bound again holds names, matches no code and keeps them.
            item.setRepeatCycle(finalCycle);
        }
        // addOnClickListener also registers the switch for the adapter's child-click events,
        // separately from the state listener above.
        helper.setText(R.id.tvDateType,item.getDateType())
        .setText(R.id.tvMeasureTime,item.getReminderTime())
        .setText(R.id.tvPeriod,item.getRepeatCycle())
        .setText(R.id.tvDevices,item.getDevices())
        .addOnClickListener(R.id.switchViewNotice);
        String reminderStatus = item.getReminderStatus();
        // This is the same view as switchViewNotice, fetched again.
        SwitchView swViewNotice = helper.getView(R.id.switchViewNotice);
        // Only the exact string "1" opens the switch; any other status closes it. setOpened is
        // called only when the current state differs.
        if (reminderStatus.equals("1")){
            if (!swViewNotice.isOpened()) {
                swViewNotice.setOpened(true);
            }
        }else {
            if (!reminderStatus.equals("1")) {
                if (swViewNotice.isOpened()) {
                    swViewNotice.setOpened(false);
                }
            }
        }
    }

}
