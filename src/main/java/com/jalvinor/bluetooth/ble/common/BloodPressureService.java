/*
 * Configures a blood pressure reader on the shared BLE base. It supplies one fixed device model
 * and writes a single command five seconds after init. Each notification is converted to a string
 * by DataUtil before BloodPressure parses it. Device matching is not overridden here, so the
 * inherited behaviour applies.
 */
package com.jalvinor.bluetooth.ble.common;

import android.os.Parcelable;

import com.jalvinor.bluetooth.DataUtil;
import com.jalvinor.bluetooth.ble.analysis.BloodPressure;
import com.jalvinor.bluetooth.ble.base.BaseCommonService;
import com.jalvinor.bluetooth.modle.DeviceModel;

/**
 * default
 * zk
 */

public class BloodPressureService extends BaseCommonService {

    public static final String DEVICE_SIGN = "XYJ";

    public BloodPressureService() {
    }

    @Override
    protected void initDeviceAction() {
        // The 5000 ms delay defers the write to the handler instead of sending it during the init
        // call.
        runOnHandlerDelayed(new Runnable() {
            @Override
            public void run() {
                writeStringToGatt("beb001c036");
            }
        },5000);
    }

    @Override
    protected DeviceModel getDeviceModel() {
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDeviceDataUUID("0000ffe0-0000-1000-8000-00805f9b34fb");
        // Read and write use the same characteristic UUID here.
        deviceModel.setDeviceReadUUID("0000ffe1-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceWriteUUID("0000ffe1-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceName("ZK");
        deviceModel.setDeviceSign(DEVICE_SIGN);
        return deviceModel;
    }

    @Override
    protected <T extends Parcelable> T getData(byte[] data) {
        return (T) BloodPressure.dataAnalysis(DataUtil.getStringByBytes(data));
    }
}
