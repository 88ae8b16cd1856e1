/*
 * Places an order by filling an AddOrderMsgBean, sending it through NetRequest as ADD_ORDER and
 * reporting the result to the view. Both entry points show a loading message first and close it in
 * every callback; addOrder2 differs only in also setting chargeMode. A success passes the new
 * order's id and number to the view. A repeated request calls buyBefore instead of showing the
 * error. An empty reply only closes loading and gives the view no order id.
 */
package com.galrenex.lifeguardian.business.order.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.order.IOrderAddContact;
import com.galrenex.lifeguardian.business.order.model.AddOrderDataBean;
import com.galrenex.lifeguardian.business.order.model.AddOrderMsgBean;
import com.galrenex.lifeguardian.common.net.NetErrorCode;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.util.LogUtil;
import com.tool.util.DataUtils;

public class OrderAddPresenter extends BasePresenter implements IOrderAddContact.IOrderAddPresenter {

    private IOrderAddContact.IOrderAddView mView;
    public OrderAddPresenter(IOrderAddContact.IOrderAddView orderAddView) {
        mView = orderAddView;
    }

    @Override
    public void addOrder(String id, String code, String userId, String count, String addressId) {
        mView.showLoading("正在提交订单...");
        AddOrderMsgBean msgBean = new AddOrderMsgBean();
        // userId and addressId stay unset when DataUtils.checkStrNotNull rejects them, while id,
        // code and count are set as given, even when null.
        if (DataUtils.checkStrNotNull(userId)){
            msgBean.setUserId(userId);
        }
        if (DataUtils.checkStrNotNull(addressId)){
            msgBean.setAddressId(addressId);
        }
        msgBean.setId(id);
        msgBean.setCode(code);
        msgBean.setCount(count);
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.ADD_ORDER, msgBean, new NetResultCallBack<AddOrderDataBean>() {
            @Override
            public void onSuccess(AddOrderDataBean response, String methodName) {
                // Reads only the first entry of the returned data list, so the reply must hold at
                // least one entry; any further entries are ignored.
                mView.setOrderId(response.getData().get(0).getOrderId(),response.getData().get(0).getOrderNumber());
                mView.closeLoading();
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                // A REPEAT_REQUEST code is taken as a purchase already made and goes to buyBefore
                // instead of showMsg; every other code shows the server message.
                if (errorCode == NetErrorCode.REPEAT_REQUEST.getCode()) {
                    LogUtil.e("ns_log", "class had buy");
                    mView.buyBefore();
                } else {
                    mView.showMsg(errorMes);
                }
                mView.closeLoading();
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                mView.closeLoading();
            }
        },AddOrderDataBean.class);
    }

    @Override
    public void addOrder2(String id, String code, String userId, String count, String addressId, String chargeMode) {
        mView.showLoading("正在提交订单...");
        AddOrderMsgBean msgBean = new AddOrderMsgBean();
        if (DataUtils.checkStrNotNull(userId)){
            msgBean.setUserId(userId);
        }
        if (DataUtils.checkStrNotNull(addressId)){
            msgBean.setAddressId(addressId);
        }
        msgBean.setId(id);
        msgBean.setCode(code);
        msgBean.setCount(count);
        msgBean.setChargeMode(chargeMode);
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.ADD_ORDER, msgBean, new NetResultCallBack<AddOrderDataBean>() {
            @Override
            public void onSuccess(AddOrderDataBean response, String methodName) {
                mView.setOrderId(response.getData().get(0).getOrderId(),response.getData().get(0).getOrderNumber());
                mView.closeLoading();
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                if (errorCode == NetErrorCode.REPEAT_REQUEST.getCode()) {
                    LogUtil.e("ns_log", "class had buy");
                    mView.buyBefore();
                } else {
                    mView.showMsg(errorMes);
                }
                mView.closeLoading();
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                mView.closeLoading();
            }
        },AddOrderDataBean.class);
    }
}
