/*
 * Loads the user's VIP service list with an empty BaseMsgBean and hands it to the member-service
 * view. The constructor does not pass the view to the base class. Instead this class keeps the
 * view itself and casts it to IMemServeFragment, which throws if the view lacks that interface.
 */
package com.galrenex.lifeguardian.business.vip.presenter;

import com.galrenex.lifeguardian.base.BaseMsgBean;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.vip.IGetUserVipServePresenter;
import com.galrenex.lifeguardian.business.vip.IMemServeFragment;
import com.galrenex.lifeguardian.business.vip.model.GetUserVipServeDataBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class GetUserVipServePresentImpl extends BasePresenter implements IGetUserVipServePresenter {

    private IBaseFragment view;
    private IMemServeFragment fragment;

    public GetUserVipServePresentImpl(IBaseFragment view) {
        this.view = view;
        fragment = (IMemServeFragment) view;
    }

    @Override
    public void getUserVipServe(String isRefresh) {
        // Only the exact string "isRefresh" skips the loading dialog; any other value, such as
        // "load", shows it, and null throws because equals is called on the argument.
        if (!isRefresh.equals("isRefresh")) {
            view.showLoading("加载中...");
        }
        BaseMsgBean msgBean = new BaseMsgBean();
        getBusinessData(NetRequestMethodNameEnum.GET_USER_VIP_SERVE, msgBean, new NetResultCallBack<GetUserVipServeDataBean>() {
            @Override
            public void onSuccess(GetUserVipServeDataBean response, String methodName) {
                // closeLoading runs on every path, even when no dialog was shown.
                view.closeLoading();
                fragment.getServeVipList(response.getData());
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                view.closeLoading();
                view.showMsg(errorMes);
                fragment.getServeVipFailed(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                view.closeLoading();
                fragment.dataEmpty();
            }
        });
    }
}
