/*
 * Backs a one-to-one chat view with three server lookups and one local write. getDataFromNet,
 * getUserInfo and getOrderInfoFromNet each build a request bean and call getBusinessData with a
 * request name. Each routes the typed result to the view on success, and a message to showMsg on
 * failure or empty data. setInfoToDB makes no request and only passes a user record to
 * ImUserInfoManager. The view given to the constructor is used by every callback.
 */
package com.galrenex.lifeguardian.business.service.chat.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.mine.message.model.GetServeDataByHuanxinAcountDataBean;
import com.galrenex.lifeguardian.business.mine.message.model.GetServeUserByHuanxinAcountMsgBean;
import com.galrenex.lifeguardian.business.service.chat.ISingleChatContact;
import com.galrenex.lifeguardian.business.service.chat.model.CustomOrderInfoBean;
import com.galrenex.lifeguardian.business.service.chat.model.CustomOrderMsgBean;
import com.galrenex.lifeguardian.business.service.model.GetServeUserDetailDataBean;
import com.galrenex.lifeguardian.business.service.model.GetServeUserDetailMsgBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.ImUserInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.ImUserInfoManager;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

import java.util.ArrayList;

public class SingleChatPresenter extends BasePresenter implements ISingleChatContact.ISingleChatPresenter {

    private ISingleChatContact.ISingleChatView mView;

    public SingleChatPresenter(ISingleChatContact.ISingleChatView view) {
        mView = view;
    }

    @Override
    public void getDataFromNet(String imId) {
        GetServeUserByHuanxinAcountMsgBean msgBean = new GetServeUserByHuanxinAcountMsgBean();
        // The request takes a list of names, so the single imId is wrapped in a one-element list.
        ArrayList<String> hxUserId = new ArrayList<>();
        hxUserId.add(imId);
        msgBean.setHuanxinUserNames(hxUserId);
        getBusinessData(NetRequestMethodNameEnum.GET_SERVE_DATA_BY_HUANXIN_ACCOUNT, msgBean, new NetResultCallBack<GetServeDataByHuanxinAcountDataBean>() {

            @Override
            public void onSuccess(GetServeDataByHuanxinAcountDataBean response, String id) {
                // Shows the remaining hours of the first entry only, matching the single name that
                // was sent.
                mView.setTime(response.getData().get(0).getHourRemaining());
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String id) {
                // Failures show the server's own error text, while empty data shows a fixed
                // not-found message instead.
                mView.showMsg(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String id) {
                mView.showMsg("找不到该服务师");
            }
        });
    }

    /**
     * Writes the avatar URL and name, keyed by the user's chat id, into local storage through
     * ImUserInfoManager.update; no request is made.
     */
    @Override
    public void setInfoToDB(String url, String name, String id) {
        ImUserInfo imUserBaseInfo = new ImUserInfo();
        imUserBaseInfo.setUserHxId(id);
        imUserBaseInfo.setUrl(url);
        imUserBaseInfo.setName(name);
        ImUserInfoManager.getInstance().update(imUserBaseInfo);
    }

    @Override
    public void getUserInfo(String userServeId) {
        GetServeUserDetailMsgBean getServeUserDetailMsgBean = new GetServeUserDetailMsgBean();
        getServeUserDetailMsgBean.setUserId(userServeId);
        getBusinessData(NetRequestMethodNameEnum.GET_SERVE_USER_DETAIL, getServeUserDetailMsgBean, new NetResultCallBack<GetServeUserDetailDataBean>() {

            @Override
            public void onSuccess(GetServeUserDetailDataBean getServeUserDetailDataBean, String id) {
                // Passes the whole detail bean to the view unchanged.
                mView.getWaiterInfo(getServeUserDetailDataBean);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String id) {
                mView.showMsg(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String id) {
                mView.showMsg("找不到该服务师");
            }
        });
    }

    @Override
    public void getOrderInfoFromNet(String strMsg) {
        CustomOrderMsgBean msgBean = new CustomOrderMsgBean();
        // strMsg is used as the order number for the SEE_ORDER lookup.
        msgBean.setOrderNumber(strMsg);
        getBusinessData(NetRequestMethodNameEnum.SEE_ORDER, msgBean, new NetResultCallBack<CustomOrderInfoBean>() {


            @Override
            public void onSuccess(CustomOrderInfoBean response, String id) {
                mView.setCustomOrderInfo(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String id) {
                mView.showMsg(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String id) {
                // An empty order result shows a fixed retry prompt rather than the not-found text
                // the other lookups use.
                mView.showMsg("订单错误，请重试");
            }
        });
    }

}
