/*
 * Contract for the one-to-one chat screen. The presenter fetches the waiter's details, order info
 * and user info, and stores chat target data. The view shows the results, messages and time. The
 * third interface lets a custom-server fragment show or close a loading state and navigate with a
 * bundle.
 */
package com.galrenex.lifeguardian.business.service.chat;

import android.os.Bundle;

import com.galrenex.lifeguardian.business.service.model.GetServeUserDetailDataBean;

public interface ISingleChatContact {


    interface ISingleChatView<T> {

        void setTime(String time);

        void showMsg(String msg);

        void getWaiterInfo(GetServeUserDetailDataBean response);

        /**
         * T is used only here; it fixes the type of the custom order payload that the view
         * receives.
         */
        void setCustomOrderInfo(T response);


    }

    interface ISingleChatPresenter {

        void getDataFromNet(String waiterId);

        void getOrderInfoFromNet(String orderCode);

        void getUserInfo(String userId);

        void setInfoToDB(String targetId, String targetAppKey, String chatTitle);

    }


    interface ICustomServerFragment {

        void showLoading(String message);

        void closeLoading();

        void goActivity(Bundle bundle);


    }
}
