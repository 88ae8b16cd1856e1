/*
 * Pairs a heart rate view with a presenter. The view receives a list of heart rate DataBeans or a
 * message. The presenter requests data for a date, returns a list of float limits and maps a float
 * value to a state string.
 */
package com.galrenex.lifeguardian.business.measure.device;

import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetHeartRateDataBean;

import java.util.List;

public interface IHeartRateContract {

    interface IHeartRateView{
        void showHeartRateData(List<HistoryGetHeartRateDataBean.DataBean> dataList);
        void showMsg(String msg);
    }
    interface IHeartRatePresenter{
        void getHeartRateData(String date);

        List<Float> getHeartRateLimit();

        String getHeartRateState(float value);

    }

}
