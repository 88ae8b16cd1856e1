/*
 * Fetches the logged-in user's profile and stores it through SaveUserInfoPresenter, reporting the
 * result to an OnGetUserInfoCallBack. getUserInfo sends an empty request under GET_USER_INFO, the
 * method name fixed in the constructor. The shared callback field saves the first returned record
 * and maps the outcome to success or to an error. The error code -1 marks local failures: a
 * rejected save or an empty response.
 */
package com.galrenex.lifeguardian.business.login.presenter;

import android.util.Log;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.login.ILoginContract;
import com.galrenex.lifeguardian.business.login.model.GetUserInfoDataBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.util.LogUtil;

/**
 * Description : 获取用户信息
 */

public class GetUserInfoPresenter extends BasePresenter implements ILoginContract.IGetUserInfoPresenter {


    private IBaseFragment mView;
    private OnGetUserInfoCallBack mCallBack;
    private String TAG = getClass().getSimpleName();
    private SaveUserInfoPresenter saveUserInfoPresenter;

    public GetUserInfoPresenter(OnGetUserInfoCallBack callBack) {
        super(null, NetRequestMethodNameEnum.GET_USER_INFO, null, null, null);
        mCallBack = callBack;
        saveUserInfoPresenter = new SaveUserInfoPresenter();
    }

    @Override
    public void getUserInfo() {
        // The null body relies on the method name set in the constructor; the response is handled
        // by the callback field below.
        getBusinessData(null, callBack);
    }

    NetResultCallBack callBack = new NetResultCallBack<GetUserInfoDataBean>() {
        @Override
        public void onSuccess(GetUserInfoDataBean dataBean, String methodName) {
            LogUtil.e("ns", "getUserInfo onSuccess");
            // Responses for any other method name are dropped without reaching the caller.
            if (methodName.equals(NetRequestMethodNameEnum.GET_USER_INFO.getMethodName())) {/*获取用户信息*/
                // Assumes the data list holds at least one record; only the first record is saved.
                if (saveUserInfoPresenter.saveUserInfo(dataBean.getData().get(0))) {
                    mCallBack.getUserInfoSuccess();
                } else {
                    mCallBack.getUserInfoErr(-1,"保存个人信息失败");
                }
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            LogUtil.e("ns", "getUserInfo onFailure");
            mCallBack.getUserInfoErr(errorCode,errorMes);
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            LogUtil.e("ns", "getUserInfo onDataEmpty");
            Log.e(TAG, methodName + "无数据");
            mCallBack.getUserInfoErr(-1, "获取个人信息无数据");
        }
    };

    public interface OnGetUserInfoCallBack {
        void getUserInfoSuccess();

        void getUserInfoErr(int errorCode, String errorMes);
    }
}
