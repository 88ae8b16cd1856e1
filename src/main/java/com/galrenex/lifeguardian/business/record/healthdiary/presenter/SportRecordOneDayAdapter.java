/*
 * Binds each sport record to one list row, filling four text views of the row layout with the
 * record's name, duration, start time and energy.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.record.healthdiary.model.SportRcyBean;

import java.util.List;

public class SportRecordOneDayAdapter extends BaseQuickAdapter<SportRcyBean, BaseViewHolder> {
    public SportRecordOneDayAdapter(int layoutResId, List<SportRcyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportRcyBean item) {
        // Views are looked up by id in the layout passed to the constructor, so that layout must
        // contain all four ids.
        helper
                .setText(R.id.tvSportType, item.getSportName())
                .setText(R.id.tvDurationTime, item.getDurationTime())
                .setText(R.id.tvStartTime, item.getStartTime())
                .setText(R.id.tvEnergy, item.getEnergy());

    }
}
