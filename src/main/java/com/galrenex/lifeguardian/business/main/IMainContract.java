/*
 * Groups the contracts for the main screen: presenter actions (unread message count, version
 * check, QR scan login), a home-page data callback and the activity's display methods.
 */
package com.galrenex.lifeguardian.business.main;

public interface IMainContract {
    interface IMainPresenter {

        void getUnreadSystemMessageCount();

        void checkVersion();

        void scanLogin(String qrResult);
    }

    /**
     * A home-page load ends in exactly one of these: data, an empty-data message or an error
     * message.
     */
    interface IHomePageCallBack<T> {


        void getHomePageDataSuccess(T t);

        void getEmptyDataSuccess(String emptyMessage);

        void getErrorMessage(String errorMessage);
    }
    interface IMainActivity {

        void showMsg(String msg);

        //登录后错误提示
        void getUserInfoErr(int flag, String errMsg);

        void showLoadingForLogin(String msg);

        void closeLoadingForLogin();

        /**
         * Receives a URL together with body text for the update prompt.
         */
        void toUpdate(String url,String bodyTip);
    }


}
