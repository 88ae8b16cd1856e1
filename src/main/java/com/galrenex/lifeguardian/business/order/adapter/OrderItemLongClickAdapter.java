/*
 * Shows each long-press menu entry as one text row labelled from the item's getText. The caller
 * passes in the list of entries.
 */
package com.galrenex.lifeguardian.business.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.order.model.OrderLongClickItemBean;

import java.util.List;

public class OrderItemLongClickAdapter extends BaseQuickAdapter<OrderLongClickItemBean, BaseViewHolder> {


    public OrderItemLongClickAdapter(List<OrderLongClickItemBean> data) {
        super(R.layout.item_order_delete, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderLongClickItemBean item) {
        helper.setText(R.id.tv_order_delete,item.getText());
    }
}
