/*
 * Splits a device test screen into a presenter and views. The presenter sends data with a request
 * enum and a parameter map and asks for a recommended consult. The views show messages, loading
 * state and the upload result DataBean.
 */
package com.galrenex.lifeguardian.business.measure.device;

import com.galrenex.lifeguardian.business.measure.device.model.DeviceRecommendConsultDataBean;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceUpLoadDataBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

import java.util.Map;

public interface IDeviceBaseContract {


    interface IDeviceBasePresenter {
        <T> void addData(NetRequestMethodNameEnum methodNameEnum, T t, Map<String, String> map);

        void getDeviceRecommendConsult();

        boolean isCanTest();

    }

    interface IDeviceBaseView {
        void showMsg(String msg);

        void showLoading(String msg);

        void closeLoading();

        void addDataSuccess(DeviceUpLoadDataBean.DataBean dataBean);

    }

    /**
     * Adds the recommended consult callback on top of the base view, so a test screen implementing
     * it must also handle every base view callback.
     */
    interface IDeviceTestView extends IDeviceBaseView {
        void setDeviceRecommendConsult(DeviceRecommendConsultDataBean.DataBean dataBean);

    }

}
