/*
 * Renders order detail entries as title and content pairs in item_order_detail rows. The adapter
 * starts from an empty list, and convert copies the two strings into their text views.
 */
package com.galrenex.lifeguardian.business.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.order.model.OrderDetailListBean;

import java.util.ArrayList;

public class OrderListDetailAdapter extends BaseQuickAdapter<OrderDetailListBean, BaseViewHolder> {

    public OrderListDetailAdapter() {
        super(R.layout.item_order_detail, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailListBean item) {
        helper.setText(R.id.tv_order_detail_title, item.getTitle())
                .setText(R.id.tv_order_detail_content, item.getContent());
    }
}
