/*
 * Holds the same view and presenter pair as BindPhoneContract for changing the bound phone number,
 * with one more callback, checkVerifyCodeFaile, that tells the view a code check failed.
 */
package com.galrenex.lifeguardian.business.mine;

import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.mine.model.ModifyMobileMsgBean;

/**
 * 修改绑定手机号
 */

public interface IBindPhoneContract {

    interface IBindPhone_Fragment {
        void sendCodeCount(int countTime);

        void checkVerifyCodeSuccess();

        void checkVerifyCodeFaile();

        void modifySuccess();



        void showMsg(String msg);
    }

    interface IBindPhonePresenter extends IBasePresenter {
        void sendVerifyCode(String telephone, String messageType);

        void checkVerifyCode(String telephone, String messageType, String code);

        void modifyPhone(ModifyMobileMsgBean modifyMobileMsg);


    }
}
