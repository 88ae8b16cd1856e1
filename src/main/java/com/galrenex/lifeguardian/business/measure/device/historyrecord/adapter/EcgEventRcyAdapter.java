/*
 * Fills one list row per ECG event bean: the event name goes into the title, and the event count
 * followed by the suffix 次 goes into the info text. Rows use the layout id given to the
 * constructor.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.EcgEventRcyBean;

import java.util.List;

public class EcgEventRcyAdapter extends BaseQuickAdapter<EcgEventRcyBean, BaseViewHolder> {

    public EcgEventRcyAdapter(int layoutResId, List<EcgEventRcyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgEventRcyBean item) {

        helper.setText(R.id.tv_listTitle, item.getEventName());
        helper.setText(R.id.tv_listInfo, item.getTimes() + "次");
    }

}
