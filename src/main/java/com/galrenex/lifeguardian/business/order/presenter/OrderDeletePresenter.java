/*
 * Deletes an order by sending a DeleteOrderMsgBean that carries the order id as DELETE_ORDER and
 * reporting back to the view. An empty reply counts as a successful deletion, and every callback
 * closes the loading message opened before the request.
 */
package com.galrenex.lifeguardian.business.order.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.order.IOrderDeleteContact;
import com.galrenex.lifeguardian.business.order.model.DeleteOrderMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.tool.util.DataUtils;

public class OrderDeletePresenter extends BasePresenter implements IOrderDeleteContact.IOrderDeletePresenter {
    private IOrderDeleteContact.IOrderDeleteView mView;

    public OrderDeletePresenter(IOrderDeleteContact.IOrderDeleteView orderDeleteView) {
        mView = orderDeleteView;
    }

    @Override
    public void deleteOrder(String orderId) {
        // When DataUtils.checkStrNotNull rejects the id, nothing happens: no loading message, no
        // request and no callback to the view.
        if (DataUtils.checkStrNotNull(orderId)){
            mView.showLoading("正在删除订单");
            DeleteOrderMsgBean msgBean = new DeleteOrderMsgBean();
            msgBean.setOrderId(orderId);
            // No response class is passed and the response body is never read; only which callback
            // fires decides the outcome.
            NetRequest.getInstance().putNet(NetRequestMethodNameEnum.DELETE_ORDER, msgBean, new NetResultCallBack<String>() {
                @Override
                public void onSuccess(String response, String methodName) {
                    mView.deleteSuccess();
                    mView.closeLoading();
                }

                @Override
                public void onFailure(int errorCode, String errorMes, String methodName) {
                    mView.showMsg(errorMes);
                    mView.closeLoading();
                }

                @Override
                public void onDataEmpty(String response, String methodName) {
                    mView.deleteSuccess();
                    mView.closeLoading();
                }
            },null);
        }

    }
}
