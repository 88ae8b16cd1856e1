/*
 * Binds a list of AlarmClockInfo items through BaseQuickAdapter into the item layout passed to the
 * constructor, and shows only each alarm's time string.
 */
package com.galrenex.lifeguardian.business.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;

import java.util.List;

public class HabitManagerAddTimeAdapter extends BaseQuickAdapter<AlarmClockInfo,BaseViewHolder> {
    public HabitManagerAddTimeAdapter(int layoutResId, @Nullable List<AlarmClockInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmClockInfo item) {
        // The time is shown exactly as the entity returns it; no formatting happens here.
        helper.setText(R.id.tv_hb_add_time_detail_time,item.getTime());
    }
}
