/*
 * Binds system message entries into a draggable list, one row per entry with title, content and
 * date, plus a red dot for unread entries.
 */
package com.galrenex.lifeguardian.business.mine.message.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mine.message.model.SystemMsgListDataBean;

import java.util.List;

public class SystemMsgAdapter extends BaseItemDraggableAdapter<SystemMsgListDataBean.DataEntity, BaseViewHolder> {

    public SystemMsgAdapter(List<SystemMsgListDataBean.DataEntity> data) {
        super(R.layout.item_system_msg_rcy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgListDataBean.DataEntity item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.content, item.getContent())
                .setText(R.id.time, item.getDate());
        // Read status is compared as a string: "0" shows the dot and any other value hides it.
        // Both branches set visibility so a reused row never keeps the previous entry's dot.
        if (item.getRead().equals("0")) {
            helper.getView(R.id.tv_red_point).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_red_point).setVisibility(View.GONE);
        }

    }
}
