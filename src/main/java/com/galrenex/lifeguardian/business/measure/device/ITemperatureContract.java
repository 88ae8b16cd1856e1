/*
 * Pairs a temperature view with a presenter. The view fills a list from result beans or shows a
 * message. The presenter loads one date's data from the server and maps a float reading to a state
 * string.
 */
package com.galrenex.lifeguardian.business.measure.device;

import com.galrenex.lifeguardian.business.measure.device.model.TemperatureResulDataRcytBean;

import java.util.List;

public interface ITemperatureContract {

    interface ITemperatureView {
        void setDataToRcyView(List<TemperatureResulDataRcytBean> temperatureList);
        void showMsg(String msg);
    }

    interface ITemperaturePresenter {
        void getDataFromServer(String date);
        String checkTemperatureState(float f);

    }
}
