/*
 * Supplies the order-list button label and click behaviour for line-down orders, as an
 * OrderAdapterUtil.OnButtonAction. getActionText and onButtonClickListen cover the same three
 * statuses (payable, commentable, usable), so a label appears only for a status that also has a
 * click handler. Any other status gets an empty label, and a click on it does nothing. A click on
 * the order body always opens the line-down detail fragment with the order id.
 */
package com.galrenex.lifeguardian.business.order;

import android.os.Bundle;

import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.order.adapter.OrderAdapterUtil;
import com.galrenex.lifeguardian.business.order.model.OrderListDataBean;
import com.galrenex.lifeguardian.business.order.model.OrderStateUtil;
import com.galrenex.lifeguardian.business.order.view.Evaluate_OrderLineDownFragment;
import com.galrenex.lifeguardian.business.order.view.OrderRefundActivity;
import com.galrenex.lifeguardian.business.order.view.OrderRefundApplyFragment;
import com.galrenex.lifeguardian.business.order.view.Order_Line_Down_Buy_Fragment;
import com.galrenex.lifeguardian.business.order.view.Order_Line_Down_detailFragment;

public class LineDownCodeUtil implements OrderAdapterUtil.OnButtonAction {

    @Override
    public void onButtonClickListen(BaseFragment baseFragment, String status, OrderListDataBean.DataBean item) {
        // A fresh bundle is built per click; its keys are what the target screen reads.
        Bundle bundle = new Bundle();
        // status must be non-null, since equals is called on it; the same holds in getActionText.
        if (status.equals(OrderStateUtil.StatusEnum.COMMENT_ABLE.getValue())) {//待评价
            bundle.putString("orgName", item.getOrgName());
            bundle.putString("serveName", item.getTitle());
            bundle.putString("img", item.getImage());
            bundle.putString("orderId", item.getOrderId());
            baseFragment.startFragment(baseFragment, new Evaluate_OrderLineDownFragment(), bundle);
        } else if (status.equals(OrderStateUtil.StatusEnum.PAYABLE.getValue())) {
            bundle.putString("orderId", item.getOrderId());
            baseFragment.startFragment(baseFragment, new Order_Line_Down_Buy_Fragment(), bundle);
        } else if (status.equals(OrderStateUtil.StatusEnum.USABLE.getValue())) {
            bundle.putString("orderId", item.getOrderId());
            bundle.putString("serveContent", item.getContent());
            bundle.putString("price", item.getPrice());
            // Refund is the only branch that starts an activity: OrderRefundActivity hosts
            // OrderRefundApplyFragment, named by class, instead of pushing a fragment on the
            // current one.
            baseFragment.goActivity(OrderRefundApplyFragment.class.getName(), OrderRefundActivity.class, bundle);
        }
    }

    @Override
    public String getActionText(String status) {
        // Stays empty when the status matches none of the three cases.
        String result = "";

        if (status.equals(OrderStateUtil.StatusEnum.PAYABLE.getValue())) {
            result = "付款";
        } else if (status.equals(OrderStateUtil.StatusEnum.COMMENT_ABLE.getValue())) {
            result = "评价";
        } else if (status.equals(OrderStateUtil.StatusEnum.USABLE.getValue())) {
            result = "申请退款";
        }

        return result;
    }

    @Override
    public void onContentClickListen(BaseFragment baseFragment, OrderListDataBean.DataBean item) {
        // Only the order id is passed; the detail fragment works from that alone.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", item.getOrderId());
        baseFragment.startFragment(baseFragment, new Order_Line_Down_detailFragment(), bundle);
    }
}
