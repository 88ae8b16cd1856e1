/*
 * Supplies the order-list button label and click behaviour for service-lesson orders, as an
 * OrderAdapterUtil.OnButtonAction. Only two statuses are handled. Payable opens the lesson detail
 * fragment, the same screen a content click opens. In use opens GroupChatActivity for the lesson's
 * group chat, but only when the order carries an IM user name; otherwise it shows a message. Every
 * other status gets an empty label and no click action.
 */
package com.galrenex.lifeguardian.business.order;

import android.os.Bundle;

import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.order.adapter.OrderAdapterUtil;
import com.galrenex.lifeguardian.business.order.model.OrderListDataBean;
import com.galrenex.lifeguardian.business.order.model.OrderStateUtil;
import com.galrenex.lifeguardian.business.order.view.Order_Serve_Lesson_DetailFragment;
import com.galrenex.lifeguardian.business.service.chat.model.GroupChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.view.GroupChatActivity;
import com.tool.util.DataUtils;

public class ServiceLessonCodeUtil implements OrderAdapterUtil.OnButtonAction {

    @Override
    public void onButtonClickListen(BaseFragment baseFragment, String status, OrderListDataBean.DataBean item) {
        // status must be non-null, since equals is called on it.
        if (status.equals(OrderStateUtil.StatusEnum.PAYABLE.getValue())) {
            toDetailFragment(baseFragment, item.getOrderId());
        } else if (status.equals(OrderStateUtil.StatusEnum.USING.getValue())) {//跳转聊天
            // The IM user name doubles as the group chat id, so without it there is no chat to
            // join.
            if (DataUtils.checkStrNotNull(item.getHuanxinUserName())) {
                Bundle bundle = new Bundle();
                GroupChatBundleDataBean groupChatDataBean = new GroupChatBundleDataBean();
                groupChatDataBean.setImId(item.getHuanxinUserName());
                groupChatDataBean.setLessonName(item.getTitle());
                groupChatDataBean.setServeGroupId(item.getServeGroupId());
                // GroupChatActivity reads the bean under the "groupData" key.
                bundle.putParcelable("groupData", groupChatDataBean);

                baseFragment.goActivity(null, GroupChatActivity.class, bundle);
            } else {
                // Shown instead of opening an empty chat when the order has no IM name.
                baseFragment.showMsg("找不到课堂");
            }
        }

    }

    @Override
    public String getActionText(String status) {
        // Empty for any status other than payable and in use.
        String result = "";

        if (status.equals(OrderStateUtil.StatusEnum.PAYABLE.getValue())) {
            result = "付款";
        } else if (status.equals(OrderStateUtil.StatusEnum.USING.getValue())) {
            result = "听课";
        }

        return result;
    }

    @Override
    public void onContentClickListen(BaseFragment baseFragment, OrderListDataBean.DataBean item) {
        // Content clicks ignore the status and always open the detail page.
        toDetailFragment(baseFragment, item.getOrderId());
    }

    /**
     * 跳转详情页面
     */
    private void toDetailFragment(BaseFragment baseFragment, String orderId) {
        // Holds just the order id for the detail fragment.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        baseFragment.startFragment(baseFragment, new Order_Serve_Lesson_DetailFragment(), bundle);
    }
}
