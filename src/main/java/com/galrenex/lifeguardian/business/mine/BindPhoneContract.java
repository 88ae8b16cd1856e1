/*
 * Declares the view callbacks and presenter calls for changing the bound phone number: the
 * presenter sends a verification code, checks it, and then submits the change.
 */
package com.galrenex.lifeguardian.business.mine;

import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.mine.model.ModifyMobileMsgBean;

public interface BindPhoneContract {

    interface IBindPhone_Fragment {
        void sendCodeCount(int countTime);

        void checkVerifyCodeSuccess();



        void modifySuccess();



        void showMsg(String msg);
    }

    interface IBindPhonePresenter extends IBasePresenter {
        void sendVerifyCode(String telephone, String messageType);

        void checkVerifyCode(String telephone, String messageType, String code);

        void modifyPhone(ModifyMobileMsgBean modifyMobileMsg);


    }
}
