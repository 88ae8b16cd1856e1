/*
 * Pairs a presenter and a view for password recovery: the presenter sends and checks a
 * verification code for a phone number and then submits the new password, while the view receives
 * countdown ticks, messages and the two success signals.
 */
package com.galrenex.lifeguardian.business.login;

import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.login.model.GetFindPasswordMsgBean;

public interface IForgetPasswordContract {

    interface IForgetPasswordPresenter extends IBasePresenter {
        /*
        * 发送验证码*/
        void sendVerifyCode(String phone, String type);

        /*
        * 检查验证码*/
        void checkVerifyCode(String phone, String code, String type);

        /*
        * 重置密码*/
        void resetPassword(GetFindPasswordMsgBean msgBean);

    }

    /**
     * Implemented by the screen itself, since ForgetPasswordPresenter casts the fragment it is
     * given to this type.
     */
    interface IForgetPasswordView {

        /*
        * 可以再次发送验证码*/
        void canSendVerifyCodeAgain();

        /*重置验证码count 验证码是否能发送*/
        void sendCodeCount(int count);

        /*
        * 错误信息显示*/
        void showMsg(String msg);

        /*
        * 重置密码成功
        * */
        void resetPasswordSuccess();

        /*
        * 验证成功
        * */
        void checkVerifyCodeSuccess();

    }
}
