/*
 * Drives the health-lesson screen: it fetches the filter conditions and a paged, filtered lesson
 * list, both through getBusinessData with one shared callback. The callback picks the reply type
 * by matching the returned method name against each enum entry, decodes it with Gson, and passes
 * the bean to the fragment. Any failure or empty reply, whichever request caused it, is reported
 * through the lesson-list failure and empty hooks.
 */
package com.galrenex.lifeguardian.business.service.presenter;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.service.IHealthLessonMainContract;
import com.galrenex.lifeguardian.business.service.model.GetServeConditionDataBean;
import com.galrenex.lifeguardian.business.service.model.ListLessonWithConditionDataBean;
import com.galrenex.lifeguardian.business.service.model.ListLessonWithConditionMsgBean;
import com.galrenex.lifeguardian.business.service.model.MsgEmptyBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * 功能描述：健康课堂主页面
 */

public class HealthLessonMainPresenter extends BasePresenter implements IHealthLessonMainContract.IHealthLessonMainPresenter {
    private IBaseFragment mView;
    private IHealthLessonMainContract.IHealthLessonMainFragment fragment;

    public HealthLessonMainPresenter(IBaseFragment view) {
        super(view);
        mView = view;
        // Throws ClassCastException at construction if the view does not also implement the lesson
        // fragment contract.
        fragment = (IHealthLessonMainContract.IHealthLessonMainFragment) view;
    }

    //获取健康课堂列表（有条件）想网络获取数据
    @Override
    public void setListLessonWithCondition(String priceArea, String type, String name, String pageSize, String pageIndex) {
        mView.showLoading("加载中...");
        ListLessonWithConditionMsgBean listLessonWithConditionMsgBean = new ListLessonWithConditionMsgBean();
        listLessonWithConditionMsgBean.setPriceArea(priceArea);
        listLessonWithConditionMsgBean.setType(type);
        listLessonWithConditionMsgBean.setName(name);
        listLessonWithConditionMsgBean.setPageSize(pageSize);
        listLessonWithConditionMsgBean.setPageIndex(pageIndex);
        // The argument order here differs from the consultation presenter, with filters first and
        // page values last, so callers must follow this signature.
        getBusinessData(NetRequestMethodNameEnum.LIST_LESSON_WITH_CONDITION, listLessonWithConditionMsgBean, callBack);
    }


    //获取健康课堂条件
    @Override
    public void setGetLessonCondition(String[] args) {
        MsgEmptyBean msgEmptyBean = new MsgEmptyBean();
        // Unlike the list request, this shows no loading message, though onSuccess and onFailure
        // still call closeLoading for it. The args array is not used.
        getBusinessData(NetRequestMethodNameEnum.GET_SERVE_CONDITION, msgEmptyBean, callBack);
    }

    /**
     * Initialised as a field after super(view) returns and before the constructor body, so it is
     * ready for both request methods.
     */
    NetResultCallBack callBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mView.closeLoading();
            if (methodName.equals(NetRequestMethodNameEnum.LIST_LESSON_WITH_CONDITION.getMethodName())) {
                ListLessonWithConditionDataBean listLessonWithConditionDataBean = new Gson().fromJson(response, ListLessonWithConditionDataBean.class);
                fragment.getListLessonWithCondition(listLessonWithConditionDataBean);
            } else if (methodName.equals(NetRequestMethodNameEnum.GET_SERVE_CONDITION.getMethodName())) {
                GetServeConditionDataBean getLessonConditionDataBean = new Gson().fromJson(response, GetServeConditionDataBean.class);
                fragment.getGetLessonCondition(getLessonConditionDataBean);
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mView.closeLoading();
            mView.showMsg(errorMes);
            // Also fires when the conditions request fails, since no method name is checked here.
            fragment.setListLessonFailure();
            //获取健康课堂列表加载网络失败
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            mView.closeLoading();
            fragment.setListLessonEmpty();
            //获取健康课堂列表无数据
        }
    };

}
