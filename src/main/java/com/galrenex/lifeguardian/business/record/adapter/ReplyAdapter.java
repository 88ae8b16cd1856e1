/*
 * Adapter that shows ReplyBean items in item_rcy_reply rows, with the doctor sign inside fixed
 * surrounding text and the reply body below it.
 */
package com.galrenex.lifeguardian.business.record.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.record.bean.ReplyBean;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<ReplyBean, BaseViewHolder> {

    public ReplyAdapter(List<ReplyBean> data) {
        super(R.layout.item_rcy_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {
        // The sign is placed between fixed text, so a null sign shows as the word "null".
        helper.setText(R.id.tv_doctorSign,"来自"+item.getDoctorSign()+"医师");
        helper.setText(R.id.tv_content,item.getReply());
    }
}
