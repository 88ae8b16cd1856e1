/*
 * Fetches the detail of one service organisation by its id and passes the decoded bean to the
 * fragment. The request goes through getBusinessData with a callback that does not look at the
 * method name, so every successful reply is parsed as a store detail.
 */
package com.galrenex.lifeguardian.business.service.presenter;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.service.IServiceInstitutionDetailContract;
import com.galrenex.lifeguardian.business.service.model.GetStoreDetailDataBean;
import com.galrenex.lifeguardian.business.service.model.GetStoreDetailMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * 功能描述：得到服务机构详情的展示页面的Presenter
 */

public class ServiceInstitutionPresenter extends BasePresenter implements IServiceInstitutionDetailContract.IServiceInstitutionDetailPresenter {

    private IServiceInstitutionDetailContract.IServiceInstitutionDetailFragment fragment;
    private IBaseFragment mView;

    public ServiceInstitutionPresenter(IBaseFragment view) {
        super(view);
        // The view must implement the detail fragment contract, or this cast throws
        // ClassCastException.
        this.fragment = (IServiceInstitutionDetailContract.IServiceInstitutionDetailFragment) view;
        this.mView = view;
    }


    /**
     * 功能描述：获取服务机构详情数据接口
     */
    @Override
    public void setStoreDetail(String orgId) {
        mView.showLoading("加载中...");
        GetStoreDetailMsgBean getStoreDetailMsgBean = new GetStoreDetailMsgBean();
        getStoreDetailMsgBean.setOrgId(orgId);
        getBusinessData(NetRequestMethodNameEnum.GET_STORE_DETAIL, getStoreDetailMsgBean, callBack);
    }


    NetResultCallBack callBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mView.closeLoading();
            /**
             * 获取服务机构详情数据成功
             */
            GetStoreDetailDataBean getStoreDetailDataBean = new Gson().fromJson(response, GetStoreDetailDataBean.class);
            fragment.getStoreDetail(getStoreDetailDataBean);

        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mView.closeLoading();
            // Unlike the other presenters here, failure and empty replies reach only the base
            // view. The fragment gets no callback, so its screen keeps whatever it showed before.
            mView.showMsg(errorMes);
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            mView.closeLoading();
        }
    };
}
