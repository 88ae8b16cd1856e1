/*
 * Feeds the health-steward home screen: it requests the visit-service filter conditions and a
 * located, paged, filtered list of visit services. Both go through getBusinessData with one shared
 * callback. Each request shows a loading message first, and each callback path closes it. On
 * success the callback compares the returned method name with the two enum names, decodes the JSON
 * with Gson into the matching bean, and passes it to the fragment. A failure shows the server
 * message and calls the fragment's failure hook, and an empty reply calls its empty hook,
 * whichever request it came from.
 */
package com.galrenex.lifeguardian.business.service.presenter;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.service.IHealthPreserveContract;
import com.galrenex.lifeguardian.business.service.model.GetServeConditionDataBean;
import com.galrenex.lifeguardian.business.service.model.GetVisitServeConditionMsgBean;
import com.galrenex.lifeguardian.business.service.model.ListVisitServeWithConditionDataBean;
import com.galrenex.lifeguardian.business.service.model.ListVisitServeWithConditionMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * 功能描述：健康管家首页的中介者
 */

public class HealthPreservePresenter extends BasePresenter implements IHealthPreserveContract.IGetVisitServeConditionPresenter {
    private IBaseFragment mView;
    private IHealthPreserveContract.IGetVisitServeConditionFragment fragment;

    /**
     * BasePresenter is built through its no-argument constructor, not with the view. The cast
     * throws ClassCastException if the view lacks the visit-service fragment contract.
     */
    public HealthPreservePresenter(IBaseFragment mView) {
        this.mView = mView;
        this.fragment = (IHealthPreserveContract.IGetVisitServeConditionFragment) mView;
    }

    /**
     * 功能描述：获取会播条件的接口
     */
    @Override
    public void setVisitServeCondition() {
        mView.showLoading("加载中...");
        GetVisitServeConditionMsgBean getVisitServeConditionMsgBean = new GetVisitServeConditionMsgBean();
        // Sent under GET_SERVE_CONDITION, the same method name the consultation and lesson
        // presenters use, so the reply is decoded as GetServeConditionDataBean.
        getBusinessData(NetRequestMethodNameEnum.GET_SERVE_CONDITION, getVisitServeConditionMsgBean, callBack);
    }

    /**
     * 功能描述：获取列表会播面页面数据接口
     */
    @Override
    public void setListVisitServeWithCondition(String latitude, String longitude, String pageIndex, String pageSize, String priceArea, String type, String name, String distanceArea, String cityAreaCode, String sortValue, String code) {
        mView.showLoading("加载中...");
        ListVisitServeWithConditionMsgBean listVisitServeWithConditionMsgBean = new ListVisitServeWithConditionMsgBean();
        listVisitServeWithConditionMsgBean.setLatitude(latitude);
        listVisitServeWithConditionMsgBean.setLongitude(longitude);
        listVisitServeWithConditionMsgBean.setPageIndex(pageIndex);
        listVisitServeWithConditionMsgBean.setPageSize(pageSize);
        listVisitServeWithConditionMsgBean.setPriceArea(priceArea);
        listVisitServeWithConditionMsgBean.setType(type);
        listVisitServeWithConditionMsgBean.setName(name);
        listVisitServeWithConditionMsgBean.setDistanceArea(distanceArea);
        listVisitServeWithConditionMsgBean.setCityAreaCode(cityAreaCode);
        listVisitServeWithConditionMsgBean.setSortValue(sortValue);
        listVisitServeWithConditionMsgBean.setCode(code);
        // All eleven values, coordinates included, travel as strings. The parameter order,
        // latitude before longitude and paging before filters, must match at every call site.
        getBusinessData(NetRequestMethodNameEnum.LIST_VISIT_SERVE_WITHCONDITION, listVisitServeWithConditionMsgBean, callBack);
    }

    /**
     * A field initializer, so it is assigned before the constructor body runs and is ready for
     * both request methods.
     */
    NetResultCallBack callBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mView.closeLoading();
            /**
             * 获取会播条件成功
             */
            if (methodName.equals(NetRequestMethodNameEnum.GET_SERVE_CONDITION.getMethodName())) {
                GetServeConditionDataBean getVisitServeConditionDataBean = new Gson().fromJson(response, GetServeConditionDataBean.class);
                fragment.getVisitServeCondition(getVisitServeConditionDataBean);
            }
            /**
             * 获取列表会播页面数据信息
             */
            else if (methodName.equals(NetRequestMethodNameEnum.LIST_VISIT_SERVE_WITHCONDITION.getMethodName())) {
                ListVisitServeWithConditionDataBean listVisitServeWithConditionDataBean = new Gson().fromJson(response, ListVisitServeWithConditionDataBean.class);
                fragment.getListVisitServeWithCondition(listVisitServeWithConditionDataBean);
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mView.closeLoading();
            mView.showMsg(errorMes);
            // Called when the conditions request fails as well as when the list request fails.
            fragment.setPreserveFailure();
            //进行健康会播，加载网络失败
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            mView.closeLoading();
            fragment.setPreserveEmpty();
        }
    };


}
