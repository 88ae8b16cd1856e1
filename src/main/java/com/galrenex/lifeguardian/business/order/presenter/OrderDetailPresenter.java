/*
 * Loads one order's details by sending GET_ORDER_DETAILS with the order id and hands the reply,
 * unchanged, to the view. The caller picks the response type through tClass, which is passed to
 * NetRequest together with a callback of the same type.
 */
package com.galrenex.lifeguardian.business.order.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.order.IOrderDetailContact;
import com.galrenex.lifeguardian.business.order.model.GetOrderDetailsMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class OrderDetailPresenter extends BasePresenter implements IOrderDetailContact.IOrderDetailPresenter {

    private IOrderDetailContact.IOrderDetailView mView;
    public OrderDetailPresenter(IOrderDetailContact.IOrderDetailView view) {
        mView = view;
    }

    @Override
    public <T> void getOrderData(String orderId, Class<T> tClass) {
        mView.showLoading("正在加载...");
        GetOrderDetailsMsgBean msgBean = new GetOrderDetailsMsgBean();
        // The id is sent as given, with no empty check.
        msgBean.setOrderId(orderId);
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.GET_ORDER_DETAILS, msgBean, new NetResultCallBack<T>() {
            @Override
            public void onSuccess(T response, String methodName) {
                mView.setOrderData(response);
                mView.closeLoading();
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                mView.showMsg(errorMes);
                mView.closeLoading();
            }

            // An empty reply is shown as a no-such-order message, and setOrderData is not called.
            @Override
            public void onDataEmpty(String response, String methodName) {
                mView.showMsg("暂未有此订单");
                mView.closeLoading();
            }
        },tClass);
    }
}
