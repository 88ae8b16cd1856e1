/*
 * Loads one package's detail by id for the service-organisation screen and hands the decoded
 * result to the fragment. The single request goes through getBusinessData with its own callback.
 * That callback never checks the method name, so any reply it receives is parsed as a package
 * detail.
 */
package com.galrenex.lifeguardian.business.service.presenter;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.service.IHealthPreserveMuseumContract;
import com.galrenex.lifeguardian.business.service.model.GetVisitComboDetailDataBean;
import com.galrenex.lifeguardian.business.service.model.GetVisitComboDetailMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * 功能描述：得到服务机构列表页面会播展示页面的Presenter
 */

public class HealthPreserveMuseumPresenter extends BasePresenter implements IHealthPreserveMuseumContract.IGetVisitComboDetailPresenter {
    private IHealthPreserveMuseumContract.IGetVisitComboDetailFragment fragment;
    private IBaseFragment mView;

    /**
     * There is no super(view) call here, so BasePresenter's no-argument constructor runs. The view
     * must implement the package fragment contract, or the cast throws ClassCastException.
     */
    public HealthPreserveMuseumPresenter(IBaseFragment mView) {
        this.fragment = (IHealthPreserveMuseumContract.IGetVisitComboDetailFragment) mView;
        this.mView = mView;
    }

    @Override
    public void setVisitComboDetail(String id) {
        mView.showLoading("加载中...");
        GetVisitComboDetailMsgBean getVisitComboDetailMsgBean = new GetVisitComboDetailMsgBean();
        getVisitComboDetailMsgBean.setId(id);
        getBusinessData(NetRequestMethodNameEnum.GET_VISIT_COMBO_DETAIL, getVisitComboDetailMsgBean, callback);
    }

    /**
     * 获取套餐重写接口
     */
    NetResultCallBack callback = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mView.closeLoading();
            GetVisitComboDetailDataBean getVisitComboDetailDataBean = new Gson().fromJson(response, GetVisitComboDetailDataBean.class);
            fragment.getVisitComboDetail(getVisitComboDetailDataBean);
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mView.closeLoading();
            // Failures and empty replies both end in getSetMealFail, the first with the server's
            // message and the second with a fixed text, so the fragment has one error path.
            fragment.getSetMealFail(errorMes);
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            mView.closeLoading();
            fragment.getSetMealFail("获取套餐失败");
        }
    };
}
