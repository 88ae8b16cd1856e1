/*
 * Declares the login screen's presenter and view, plus three small presenter roles used around
 * login: fetching the user's info, saving it locally and refreshing health ranges. The login
 * presenter starts password, third-party and SMS logins and sends codes. The view hears about
 * loading, errors, a failed chat-service login and final success, which carries the isExist flag
 * and a profile-completion token.
 */
package com.galrenex.lifeguardian.business.login;

import com.galrenex.lifeguardian.business.login.model.GetMessageLoginMsgBean;
import com.galrenex.lifeguardian.business.login.model.GetOauthMsgBean;
import com.galrenex.lifeguardian.business.login.model.UserInfoBean;

public interface ILoginContract {


    interface ILoginPresenter {
        /*
        * 打开登陆前获取账号密码*/
        void getUserNamePwd();

        /*
        * 登陆*/
        void login(String account, String pwd);


        /*
        * 第三方登陆*/
        void loginOauth(GetOauthMsgBean msgBean);
        /*
        * 获取openId（第三方登录需要）*/
        void getOpenId(String accessToken);

        /*短信登陆账号验证*/
        void loginByVerifyCode(GetMessageLoginMsgBean msgBean);

        /*
        * 验证码*/
        void sendVerifyCode(String phone, String type);

    }

    /**
     * LoginPresenter casts its fragment to this type, so the screen must implement it; loginImErr
     * still receives isExist because the server login has already succeeded by then.
     */
    interface ILoginView {

        /*
        * 保存账号密码到view*/
        void setUserName(String account, String pwd);

        /*
        * 显示loading
        * */
        void showLoading(String msg);

        /*
        * 显示信息*/
        void showMsg(String msg);

        /*
        * 显示错误信息*/
        void showErrMsg(String msg);

        /*
        * loading 关闭*/
        void closeLoading();

        /*
        * 登陆环信失败*/
        void loginImErr(String errMsg, String isExist);

        /*
        * 登陆成功*/
        void loginSuccess(String isExist, String completeProfileToken);

        /*
        * 获取openId成功*/
        void getOpenIdSuccess(String openId);

        /*重置验证码count 验证码是否能发送*/
        void sendCodeCount(int count);

        /*可以再次发送验证码*/
        void canSendVerifyCode();

        /*
        * 验证成功
        * */
        void checkVerifyCodeSuccess();

    }

    interface IGetUserInfoPresenter {

        void getUserInfo();
    }

    /**
     * The boolean is whether the record was stored; GetUserInfoPresenter turns false into an error
     * for its caller.
     */
    interface ISaveUserInfoPresenter {
        /*
        * 保存用户信息*/
        boolean saveUserInfo(UserInfoBean infoBean);

    }

    interface IGetHealthAreaPresenter {

        /*
        * 获取最新的健康区间*/
        void getHealthArea();
    }
}
