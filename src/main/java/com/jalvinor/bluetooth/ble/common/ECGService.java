/*
 * Handles an ECG device on the shared BLE base. Two seconds after init it writes the ECG.getInfo
 * command. Each notification is converted to a string and parsed by ECG.dataAnalysis. An entity
 * signed "INFO" triggers a confirm write before it is returned, so the info exchange completes as
 * data arrives.
 */
package com.jalvinor.bluetooth.ble.common;

import android.os.Parcelable;
import android.util.Log;

import com.jalvinor.bluetooth.DataUtil;
import com.jalvinor.bluetooth.ble.analysis.ECG;
import com.jalvinor.bluetooth.ble.base.BaseCommonService;
import com.jalvinor.bluetooth.modle.DeviceModel;
import com.jalvinor.bluetooth.modle.ECGDataEntity;

/**
 * 心电,十二导联心电
 */

public class ECGService  extends BaseCommonService{

    public static final String DEVICE_SIGN = "ECG";

    public ECGService() {
    }

    @Override
    protected void initDeviceAction() {

        runOnHandlerDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("ECGService","初始化服务命令");
                writeStringToGatt(ECG.getInfo());
            }
        },2000);
    }

    @Override
    protected DeviceModel getDeviceModel() {
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDeviceDataUUID("00002d0d-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceReadUUID("00002d37-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceWriteUUID("00002d3b-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceName("IN");
        deviceModel.setDeviceSign(DEVICE_SIGN);
        return deviceModel;
    }

    @Override
    protected <T extends Parcelable> T getData(byte[] data) {
        ECGDataEntity ecgDataEntity = ECG.dataAnalysis(DataUtil.getStringByBytes(data));
        // Only the "INFO" sign gets an answer, and every entity, confirmed or not, is still
        // returned to the caller.
        if (ecgDataEntity.getSign().equals("INFO")) {
            super.writeStringToGatt(ECG.confirm());
        }
        return (T) ecgDataEntity;
    }
}
