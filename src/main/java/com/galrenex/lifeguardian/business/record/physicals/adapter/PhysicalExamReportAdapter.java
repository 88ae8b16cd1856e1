/*
 * Shows physical-exam report entries in a draggable list. The base adapter inflates the given row
 * layout, and convert fills each row.
 */
package com.galrenex.lifeguardian.business.record.physicals.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.record.physicals.model.GetPhysicalsDataBean;

import java.util.List;

/**
 * 体检报告适配器
 */
public class PhysicalExamReportAdapter extends BaseItemDraggableAdapter<GetPhysicalsDataBean.DataBean, BaseViewHolder> {
    public PhysicalExamReportAdapter(int layoutResId, List<GetPhysicalsDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPhysicalsDataBean.DataBean item) {
        // Only the title and the organization are shown; the entry's other fields are not used in
        // the row.
        helper.setText(R.id.tvExamTitle, item.getTitle()).setText(R.id.tvPhysicalsOrg, item.getPhysicalsOrg());
    }
}
