/*
 * Drives startup work for the main screen. checkVersion reports back through the VersionHelp
 * listener methods, and each of the three outcomes (update, no update, failure) then fetches the
 * user info. A successful fetch chains into a health-area fetch, and errors go to the view.
 * Separately, the unread system-message count is stored on MyApplication and announced over
 * EventBus, and scanLogin sends a scanned token while a loading dialog is shown.
 */
package com.galrenex.lifeguardian.business.main.presenter;

import android.util.Log;

import com.alipay.android.phone.mrpc.core.Response;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.common.model.eventbus.SystemUnReadCountEvent;
import com.galrenex.lifeguardian.business.login.presenter.GetHealthAreaPresenter;
import com.galrenex.lifeguardian.business.login.presenter.GetUserInfoPresenter;
import com.galrenex.lifeguardian.business.main.IMainContract;
import com.galrenex.lifeguardian.business.main.model.GetScanLoginMsgBean;
import com.galrenex.lifeguardian.business.main.model.GetUnreadSystemMessageCountDataBean;
import com.galrenex.lifeguardian.business.version.VersionHelp;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.jalvinor.bluetooth.ble.BleToothHelper;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenter implements IMainContract.IMainPresenter, VersionHelp.ICheckVSListener,
        GetUserInfoPresenter.OnGetUserInfoCallBack {
    /**
     * Uses the runtime class's simple name, so a subclass would log under its own name.
     */
    private String TAG = getClass().getSimpleName();
    private IMainContract.IMainActivity mView;
    private VersionHelp versionHelp;
    private BleToothHelper blueToothHelp;

    public MainPresenter(IMainContract.IMainActivity view) {
        this.mView = view;
    }

    @Override
    public void checkVersion() {
        // Creates VersionHelp lazily and registers this presenter as its listener only once; later
        // calls reuse the same helper.
        if (versionHelp == null) {
            versionHelp = new VersionHelp();
            versionHelp.setCheckListener(this);
        }
        versionHelp.checkUpdate();
    }

    @Override
    public void getUnreadSystemMessageCount(){
        // No request parameters are passed, and the response is parsed into
        // GetUnreadSystemMessageCountDataBean. The count is stored first and the event posted
        // afterwards, so subscribers that read MyApplication see the new value.
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.GET_UNREAD_SYSTEM_MESSAGE_COUNT, null, new NetResultCallBack<GetUnreadSystemMessageCountDataBean>() {
            @Override
            public void onSuccess(GetUnreadSystemMessageCountDataBean response, String methodName) {
                // Uses only the first element of data. A missing or empty list changes nothing, as
                // onDataEmpty does.
                if (response.getData() != null && response.getData().size() > 0) {
                    MyApplication.getInstance().setSystemUnReadMessageCount(response.getData().get(0).getUnreadMessageCount());
                    EventBus.getDefault().post(new SystemUnReadCountEvent());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                // Failures and empty data are only logged, so the stored count keeps its previous
                // value.
                Log.i(TAG, errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                Log.i(TAG, response);
            }
        },GetUnreadSystemMessageCountDataBean.class);
    }

    @Override
    public void updateVersion(String url, String versionCode) {
        // The user-info refresh starts before the view is told to show the update.
        new GetUserInfoPresenter(this).getUserInfo();
        mView.toUpdate(url,versionCode);
    }

    @Override
    public void noUpdateVersion() {
        new GetUserInfoPresenter(this).getUserInfo();
        Log.i(TAG, "最新版本，不需要更新");
    }

    @Override
    public void checkFailed(String msg) {
        // A failed version check still refreshes the user info, so that refresh does not depend on
        // the update service.
        new GetUserInfoPresenter(this).getUserInfo();
        mView.showMsg(msg);
        Log.i("checkFailed", "checkFailed:" + msg);
    }

    @Override
    public void getUserInfoSuccess() {
        Log.i(TAG,"更新个人信息成功");
        // The health-area fetch starts only after the user info has loaded; its success is only
        // logged, while its error message is shown to the user.
        new GetHealthAreaPresenter(new GetHealthAreaPresenter.OnGetHealthAreaCallBack() {
            @Override
            public void getHealthAreaSuccess() {
                Log.i(TAG,"更新健康范围成功");

            }

            @Override
            public void getHealthAreaErr(String msg) {
                mView.showMsg(msg);
            }
        }).getHealthArea();
    }

    @Override
    public void getUserInfoErr(int errCode, String msg) {
        // Passes the error code through unchanged so the view can react to particular codes.
        mView.getUserInfoErr(errCode, msg);
    }

    @Override
    public void scanLogin(String loginToken) {
        // The loading dialog is shown before the request; each of the three callbacks closes it,
        // and the response content itself is not examined.
        mView.showLoadingForLogin("网页登陆中");
        GetScanLoginMsgBean bean = new GetScanLoginMsgBean();
        bean.setLoginToken(loginToken);
        // setBusinessData is inherited from BasePresenter; the bean carries only the login token.
        setBusinessData(NetRequestMethodNameEnum.SCAN_LOGIN, bean, new NetResultCallBack<Response>() {
            @Override
            public void onSuccess(Response response, String methodName) {
                mView.closeLoadingForLogin();
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                mView.closeLoadingForLogin();
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                mView.closeLoadingForLogin();
            }
        } );
    }
}
