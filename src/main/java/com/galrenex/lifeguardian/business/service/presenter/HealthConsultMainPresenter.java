/*
 * Loads the health-consultation screen's data: the available filter conditions, and a paged,
 * filtered consultation list. Both requests go through getBusinessData with one shared callback.
 * Each request shows a loading message first, and every callback path closes it. The callback
 * tells the two replies apart by comparing the returned method name with each enum entry's name,
 * decodes the JSON with Gson into the matching bean, and hands it to the fragment. Failures and
 * empty replies go to the fragment's single failure and empty hooks, whichever request caused
 * them.
 */
package com.galrenex.lifeguardian.business.service.presenter;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.service.IHealthConsultMainContract;
import com.galrenex.lifeguardian.business.service.model.GetServeConditionDataBean;
import com.galrenex.lifeguardian.business.service.model.ListConsultWithConditionDataBean;
import com.galrenex.lifeguardian.business.service.model.ListConsultWithConditionMsgBean;
import com.galrenex.lifeguardian.business.service.model.MsgEmptyBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * 功能描述：健康咨询的中介者
 */

public class HealthConsultMainPresenter extends BasePresenter implements IHealthConsultMainContract.IHealthConsultPresenter {

    /**
     * The same object as fragment, kept under the base view type for the loading and message
     * calls.
     */
    private IBaseFragment mView;

    private IHealthConsultMainContract.IHealthConsultFragment fragment;
    public HealthConsultMainPresenter(IBaseFragment view) {
        super(view);
        this.mView = view;
        // The view must also implement the consultation fragment contract, or this cast throws
        // ClassCastException when the presenter is built.
        fragment = (IHealthConsultMainContract.IHealthConsultFragment) view;
    }

    @Override
    public void setConsultCondition(String[] args) {
        mView.showLoading("加载中...");
        MsgEmptyBean msgEmptyBean = new MsgEmptyBean();
        // The args array is not sent: the request carries an empty message bean, and the reply is
        // routed by the GET_SERVE_CONDITION method name.
        getBusinessData(NetRequestMethodNameEnum.GET_SERVE_CONDITION, msgEmptyBean, callBack);
    }

    /**
     * 功能描述：列出“有条件”的咨询列表接口
     */
    @Override
    public void setListConsultWithCondition(String pageIndex, String pageSize, String priceArea, String type, String sortValue, String name) {
        mView.showLoading("加载中...");
        ListConsultWithConditionMsgBean msgEmptyBean = new ListConsultWithConditionMsgBean();
        msgEmptyBean.setPageIndex(pageIndex);
        msgEmptyBean.setPageSize(pageSize);
        msgEmptyBean.setPriceArea(priceArea);
        msgEmptyBean.setType(type);
        msgEmptyBean.setSortValue(sortValue);
        msgEmptyBean.setName(name);
        // Page index and size travel as strings alongside the filters, so any paging arithmetic,
        // such as moving from page 1 to page 2 at size 10, is left to the caller.
        getBusinessData(NetRequestMethodNameEnum.LIST_CONSULT_WITH_CONDITION, msgEmptyBean, callBack);
    }




    /**
     * Assigned by a field initializer, which runs right after super(view) and before the
     * constructor body, so it exists before either request method can be called.
     */
    NetResultCallBack callBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mView.closeLoading();
            /**
             * 获取健康咨询的条件成功
             */
            if (methodName.equals(NetRequestMethodNameEnum.GET_SERVE_CONDITION.getMethodName())) {
                GetServeConditionDataBean consultConditionDataBean = new Gson().fromJson(response, GetServeConditionDataBean.class);
                fragment.getConsultCondition(consultConditionDataBean);
            }
            /**
             * 获取列表咨询页面数据信息
             */
            else if (methodName.equals(NetRequestMethodNameEnum.LIST_CONSULT_WITH_CONDITION.getMethodName())) {
                ListConsultWithConditionDataBean listConsultWithConditionDataBean = new Gson().fromJson(response, ListConsultWithConditionDataBean.class);
                fragment.getListConsultWithCondition(listConsultWithConditionDataBean);
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mView.closeLoading();
            mView.showMsg(errorMes);
            fragment.setHealthConsultFailure();
            //进行健康咨询，加载网络失败
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            mView.closeLoading();
            fragment.setHealthConsultEmpty();
        }
    };

}
