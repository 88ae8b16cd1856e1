/*
 * Loads the order home screen from three requests (an order list, an order count and recommended
 * services) that all report to one shared callback. The callback tells replies apart by
 * methodName, parses each JSON string with Gson into that request's bean and passes the data to
 * the view. Only getOrderData shows a loading message. It closes on success once all three flags
 * are true, and at once on any failure or empty reply.
 */
package com.galrenex.lifeguardian.business.order.presenter;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.main.model.ListRecommendedServeDataBean;
import com.galrenex.lifeguardian.business.order.IOrderMainContact;
import com.galrenex.lifeguardian.business.order.model.CountOrderDataBean;
import com.galrenex.lifeguardian.business.order.model.ListOrderWithConditionMsgBean;
import com.galrenex.lifeguardian.business.order.model.OrderListDataBean;
import com.galrenex.lifeguardian.business.order.model.OrderType;
import com.galrenex.lifeguardian.business.service.model.ListRecommendedServeMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class OrderMainPresenter extends BasePresenter implements IOrderMainContact.IOrderMainPresenter {
    private IOrderMainContact.IOrderMainFragment mView;
    /**
     * Each flag turns false when its request is sent and true once it is answered, so a round waits
     * for the requests it sent; a request not sent again keeps its earlier answer.
     */
    private boolean isRequestListSuccess = false;
    private boolean isRequestCountSuccess = false;
    private boolean isRequestRecommendSuccess = false;

    public OrderMainPresenter(IOrderMainContact.IOrderMainFragment orderMainFragment) {
        mView = orderMainFragment;
    }

    @Override
    public void getOrderData() {
        mView.showLoading("正在获取订单");
        isRequestListSuccess = false;
        ListOrderWithConditionMsgBean msgBean = new ListOrderWithConditionMsgBean();
        msgBean.setType(OrderType.TYPE_ALL);
        // Asks for the first page of four orders of every type.
        msgBean.setPageIndex(1);
        msgBean.setPageSize(4);
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.LIST_ORDER_WITH_CONDITION, msgBean, callBack,null);
    }

    @Override
    public void getRecommend(String lon, String lat) {
        isRequestRecommendSuccess = false;
        ListRecommendedServeMsgBean msgBean = new ListRecommendedServeMsgBean();
        msgBean.setLatitude(lat);
        msgBean.setLongitude(lon);
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.LIST_RECOMMENDED_SERVE, msgBean, callBack,null);

    }

    @Override
    public void getCountOrder() {
        isRequestCountSuccess = false;
        // The count request carries no message body.
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.COUNT_ORDER,null,callBack,null);
    }

    /**
     * A single raw callback is shared by all three requests; each reply reaches onSuccess as a
     * string and is parsed here.
     */
    private NetResultCallBack callBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            Gson gson = new Gson();
            if (methodName.equals(NetRequestMethodNameEnum.LIST_ORDER_WITH_CONDITION.getMethodName())){
                OrderListDataBean dataBean = gson.fromJson(response,OrderListDataBean.class);
                mView.setOrderList(dataBean.getData());
                isRequestListSuccess = true;
            }else if (methodName.equals(NetRequestMethodNameEnum.COUNT_ORDER.getMethodName())){
                CountOrderDataBean dataBean = gson.fromJson(response,CountOrderDataBean.class);
                // Only the first entry of the count data goes to the view, so the reply must hold
                // at least one entry.
                mView.setOrderCount(dataBean.getData().get(0));
                isRequestCountSuccess = true;
            }else if (methodName.equals(NetRequestMethodNameEnum.LIST_RECOMMENDED_SERVE.getMethodName())){
                // Unlike the other two branches, this flag is set before the JSON is parsed.
                isRequestRecommendSuccess = true;
                ListRecommendedServeDataBean dataBean = gson.fromJson(response,ListRecommendedServeDataBean.class);
                mView.setRecommendServe(dataBean.getData());
            }
            // In a first round where all three requests were sent, the flags stand at true, true,
            // false after the list and the count arrive, so loading stays open. When the
            // recommendations arrive, all three are true and loading closes.
            if (isRequestListSuccess && isRequestCountSuccess && isRequestRecommendSuccess)
                mView.closeLoading();
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            // A failure sets no flag and closes loading even while the other requests are still
            // pending.
            mView.showMsg(errorMes);
            mView.closeLoading();
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            // An empty order list is passed to the view as null; other empty results only close
            // loading. An empty reply counts as answered, so a later round need not wait for it.
            if (methodName.equals(NetRequestMethodNameEnum.LIST_ORDER_WITH_CONDITION.getMethodName())) {
                mView.setOrderList(null);
                isRequestListSuccess = true;
            } else if (methodName.equals(NetRequestMethodNameEnum.COUNT_ORDER.getMethodName())) {
                isRequestCountSuccess = true;
            } else if (methodName.equals(NetRequestMethodNameEnum.LIST_RECOMMENDED_SERVE.getMethodName())) {
                isRequestRecommendSuccess = true;
            }
            mView.closeLoading();
        }
    };


}
