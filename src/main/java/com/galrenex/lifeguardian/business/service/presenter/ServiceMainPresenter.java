/*
 * Loads the health-steward index data for a location and passes the decoded bean to the fragment.
 * The request goes through getBusinessData with a callback that parses every success as index
 * data. On failure it shows the server message and calls the fragment's loadFailed hook.
 */
package com.galrenex.lifeguardian.business.service.presenter;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.service.IServiceMainContract;
import com.galrenex.lifeguardian.business.service.model.IndexDataBean;
import com.galrenex.lifeguardian.business.service.model.IndexMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * 功能描述：健康管家
 */

public class ServiceMainPresenter extends BasePresenter implements IServiceMainContract.IServiceMainPresenter {

    private IServiceMainContract.IServiceMainFragment fragment;
    private IBaseFragment mView;

    public ServiceMainPresenter(IBaseFragment view) {
        // The cast throws ClassCastException unless the view implements the index fragment
        // contract.
        this.fragment = (IServiceMainContract.IServiceMainFragment) view;
        this.mView = view;
    }

    @Override
    public void setIndex(String longitude, String latitude) {
        // No loading message is shown before this request, yet onSuccess and onFailure call
        // closeLoading.
        IndexMsgBean indexMsgBean = new IndexMsgBean();
        indexMsgBean.setLongitude(longitude);
        indexMsgBean.setLatitude(latitude);
        // Longitude comes before latitude in this signature, the reverse of the visit-service list
        // request.
        getBusinessData(NetRequestMethodNameEnum.INDEX, indexMsgBean, callBack);
    }

    NetResultCallBack callBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mView.closeLoading();
            /**
             * 获取首页数据成功
             */
            IndexDataBean indexDataBean = new Gson().fromJson(response, IndexDataBean.class);
            fragment.getIndex(indexDataBean);
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mView.closeLoading();
            mView.showMsg(errorMes);
            fragment.loadFailed();
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
        }
    };
}
