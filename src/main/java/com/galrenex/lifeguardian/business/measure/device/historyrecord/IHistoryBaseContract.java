/*
 * Shared history contract: the presenter loads records from the server, and the fragment receives
 * the result, failures, empty results and loading state.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord;

import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

public interface IHistoryBaseContract {


    /**
     * Both getDataFormServer overloads take a request enum and the Class of the response bean. One
     * takes a single date value, and the other takes start and end dates with page number and page
     * size, all as strings.
     */
    interface IHistoryBasePresenter {

        <T, K> void getDataFormServer(NetRequestMethodNameEnum nameEnum, T dateParam, Class<K> bean);
        <K> void getDataFormServer(NetRequestMethodNameEnum nameEnum,String sDate, String eDate,String pageNumbers, String pageSize, Class<K> bean);
    }

    interface IHistoryBaseFragment {
        <T> void toChildData(T param);

        void onFailureCallBack(String noNetwork);

        void onDataEmptyCallBack(String message);

        void showLoading();

        void closeLoading();
    }

}
