/*
 * Supplies the order-list button label and click behaviour for service-advisory orders, as an
 * OrderAdapterUtil.OnButtonAction. The handled statuses are payable, in use and commentable, and
 * getActionText returns a label for exactly these three. Commentable opens the evaluation fragment
 * with a serializable view bean. Payable opens the advisory detail fragment. In use starts
 * SingleChatActivity with a parcelable chat bean built from the item's image, IM user name and
 * title. Any other status yields an empty label and no action.
 */
package com.galrenex.lifeguardian.business.order;

import android.os.Bundle;

import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.order.adapter.OrderAdapterUtil;
import com.galrenex.lifeguardian.business.order.model.OrderListDataBean;
import com.galrenex.lifeguardian.business.order.model.OrderStateUtil;
import com.galrenex.lifeguardian.business.order.view.Evaluate_ServiceAdvisory_Fragment;
import com.galrenex.lifeguardian.business.order.view.Order_Serve_Advisory_DetailFragment;
import com.galrenex.lifeguardian.business.service.chat.model.SingleChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.model.User_Assess_View_DataBean;
import com.galrenex.lifeguardian.business.service.chat.view.SingleChatActivity;
import com.tool.util.DataUtils;

public class ServiceAdvisoryCodeUtil implements OrderAdapterUtil.OnButtonAction {

    @Override
    public void onButtonClickListen(BaseFragment baseFragment, String status, OrderListDataBean.DataBean item) {
        // 取冒号之后的内容作为擅长领域
        String content = item.getContent();
        // Empty unless content is non-null and non-empty as checked by DataUtils.
        String goodAt = "";
        if (DataUtils.checkStrNotNull(content)) {
            // Keeps the text after the first colon: for "Good at:sleep", indexOf gives 7 and
            // substring(8) gives "sleep". With no colon, indexOf is -1, so substring(0) keeps the
            // whole content.
            goodAt = content.substring(content.indexOf(":") + 1);
        }

        Bundle bundle = new Bundle();
        if (status.equals(OrderStateUtil.StatusEnum.COMMENT_ABLE.getValue())) {//待评价
            User_Assess_View_DataBean assessBean = new User_Assess_View_DataBean();
            assessBean.setOrderId(item.getOrderId());
            assessBean.setGood_at(goodAt);
            assessBean.setAvatar(item.getImage());
            assessBean.setName(item.getTitle());
            // The evaluation fragment reads the whole bean under "viewData", not separate string
            // keys.
            bundle.putSerializable("viewData", assessBean);
            baseFragment.startFragment(baseFragment, new Evaluate_ServiceAdvisory_Fragment(), bundle);
        } else if (status.equals(OrderStateUtil.StatusEnum.PAYABLE.getValue())) {
            bundle.putString("orderId", item.getOrderId());
            // Payable orders go to the detail page, the same screen a content click opens.
            baseFragment.startFragment(baseFragment, new Order_Serve_Advisory_DetailFragment(), bundle);
        } else if (status.equals(OrderStateUtil.StatusEnum.USING.getValue())) {//跳转聊天
            SingleChatBundleDataBean dataBean = new SingleChatBundleDataBean();
            dataBean.setAvatar(item.getImage());
            dataBean.setImUserName(item.getHuanxinUserName());
            dataBean.setRealName(item.getTitle());
            // Stored as a Parcelable, even though the key says "SerializableBean"; the receiving
            // activity must read it under this exact key.
            bundle.putParcelable("SerializableBean", dataBean);

            // No fragment name is passed, unlike the refund case in LineDownCodeUtil.
            baseFragment.goActivity(null, SingleChatActivity.class, bundle);
        }

    }

    @Override
    public String getActionText(String status) {
        // Empty for any status other than the three handled in onButtonClickListen.
        String result = "";

        if (status.equals(OrderStateUtil.StatusEnum.PAYABLE.getValue())) {
            result = "付款";
        } else if (status.equals(OrderStateUtil.StatusEnum.USING.getValue())) {
            result = "咨询";
        } else if (status.equals(OrderStateUtil.StatusEnum.COMMENT_ABLE.getValue())) {
            result = "评价";
        }

        return result;
    }

    @Override
    public void onContentClickListen(BaseFragment baseFragment, OrderListDataBean.DataBean item) {
        // 取冒号之后的内容作为擅长领域
        String content = item.getContent();
        // Same colon split as in onButtonClickListen.
        String goodAt = "";
        if (DataUtils.checkStrNotNull(content)) {
            goodAt = content.substring(content.indexOf(":") + 1);
        }
        toDetailFragment(baseFragment, item.getOrderId(), goodAt);
    }

    /**
     * 跳转详情页面
     */
    private void toDetailFragment(BaseFragment baseFragment, String orderId, String goodAt) {
        Bundle bundle = new Bundle();
        // Only the order id goes into the bundle.
        bundle.putString("orderId", orderId);
        baseFragment.startFragment(baseFragment, new Order_Serve_Advisory_DetailFragment(), bundle);
    }
}
