/*
 * Lists refund reasons, and each row shows the reason text with a checked or unchecked image taken
 * from the item's isSelect flag.
 */
package com.galrenex.lifeguardian.business.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.order.model.OrderRefundsApplyRcyBean;

import java.util.List;

public class OrderRefundsRcyAdapter extends BaseQuickAdapter<OrderRefundsApplyRcyBean, BaseViewHolder> {

    public OrderRefundsRcyAdapter(List<OrderRefundsApplyRcyBean> bean) {
        super(R.layout.item_order_refunds, bean);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundsApplyRcyBean item) {
        helper.setText(R.id.tv_reason,item.getReason());

        // Both states set the image so that a recycled row never shows a stale check mark. To
        // change a selection, update the item's flag and rebind the row.
        if(item.isSelect()){
            helper.setImageResource(R.id.img_select,R.drawable.order_check_pre);
        }else{
            helper.setImageResource(R.id.img_select,R.drawable.order_check_nor);
        }

    }
}
