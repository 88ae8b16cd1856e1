/*
 * Presenter shared by the password screens that runs one of two network requests, chosen by which
 * constructor built it. The UserLoginTypeCallBack constructor sets GET_USERLOGINTYPE in
 * BasePresenter's second argument, for userLoginType(), which fetches through getBusinessData. The
 * ModifyPasswordCallBack constructor sets MODIFY_USER_PASSWORD in the third argument, for
 * modifyPassword(), which posts through setBusinessData. Each request has its own
 * NetResultCallBack that forwards success and failure to the caller's interface. The other
 * interface field stays null, so an instance must only be used for the method that matches its
 * constructor.
 */
package com.galrenex.lifeguardian.business.mine.setting.presenter;

import android.util.Log;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.mine.setting.model.ModifyPwsBean;
import com.galrenex.lifeguardian.business.mine.setting.view.IModifyPwdContract;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * 完善密码
 * 修改密码
 */
public class ModifyPwdPresenter extends BasePresenter implements IModifyPwdContract.IModifyPwdPresenter {

    private String TAG = getClass().getSimpleName();

    UserLoginTypeCallBack mCallBack;
    ModifyPasswordCallBack mModifyCallBack;

    public ModifyPwdPresenter(UserLoginTypeCallBack callBack) {
        super(null, NetRequestMethodNameEnum.GET_USERLOGINTYPE, null, null, null);
        this.mCallBack = callBack;
    }

    public ModifyPwdPresenter(ModifyPasswordCallBack callBack) {
        super(null, null, NetRequestMethodNameEnum.MODIFY_USER_PASSWORD, null, null);
        this.mModifyCallBack = callBack;
    }

    /**
     * 获取userLoginType
     */
    @Override
    public void userLoginType() {
        getBusinessData(null, callBack);
    }

    /**
     * 修改密码
     */
    @Override
    public void modifyPassword(ModifyPwsBean bean) {
        setBusinessData(bean, mModifyPswcallBack);
    }

    /**
     * Receives the login-type result and passes the raw response string on unparsed; parsing is
     * left to the caller.
     */
    NetResultCallBack callBack = new NetResultCallBack<String>() {

        @Override
        public void onSuccess(String response, String methodName) {
            mCallBack.userLoginTypeSuccess(response);
        }

        @Override
        public void onFailure(int errCode, String msg, String methodName) {
            mCallBack.userLoginTypeErr(errCode, msg);
        }

        // An empty result is only logged, so the caller's interface receives neither success nor
        // error in that case.
        @Override
        public void onDataEmpty(String response, String methodName) {
            Log.e(TAG, methodName + "无数据");
        }
    };
    NetResultCallBack mModifyPswcallBack = new NetResultCallBack<String>() {

        @Override
        public void onSuccess(String response, String methodName) {
            mModifyCallBack.modifyPasswordSuccess(response);
        }

        @Override
        public void onFailure(int errCode, String msg, String methodName) {
            mModifyCallBack.modifyPasswordErr(errCode, msg);
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            Log.e(TAG, methodName + "无数据");
        }
    };

    public interface UserLoginTypeCallBack {

        void userLoginTypeSuccess(String response);

        void userLoginTypeErr(int errCode, String msg);
    }

    public interface ModifyPasswordCallBack {
        void modifyPasswordSuccess(String response);

        void modifyPasswordErr(int errCode, String msg);
    }
}
