/*
 * View callbacks through which QueryDatesWithDataPresenter reports days with data, a failure
 * message and the loading state.
 */
package com.galrenex.lifeguardian.business.record.healthdata.view;

import com.galrenex.lifeguardian.business.record.healthdata.model.QueryDatesWithDataDataBean;

import java.util.List;

public interface IShowDatesOnCalendar {
    /**
     * Receives null when the server reports no data.
     */
    void showDatesOnCalendar(List<QueryDatesWithDataDataBean.DataBean> dataBeanList);
    void showDoGetFailed(String errMes);
    /**
     * 设置显示状态loadingView
     */
    void setLoadingViewVisibility(boolean isVisibility);
}
