/*
 * Vital capacity service on the shared BLE base. It supplies a fixed device model, sends no init
 * commands and keeps the inherited device matching. Each notification is converted to a string and
 * parsed by VitalCapacity.dataAnalysis.
 */
package com.jalvinor.bluetooth.ble.common;

import android.os.Parcelable;

import com.jalvinor.bluetooth.DataUtil;
import com.jalvinor.bluetooth.ble.analysis.VitalCapacity;
import com.jalvinor.bluetooth.ble.base.BaseCommonService;
import com.jalvinor.bluetooth.modle.DeviceModel;

/**
 * default
 * CC
 */

public class VitalCapacityService extends BaseCommonService {

    public static final String DEVICE_SIGN = "VitalCapacity";
    private String TAG = this.getClass().getSimpleName();

    public VitalCapacityService() {
    }

    @Override
    protected void initDeviceAction() {


    }

    @Override
    protected DeviceModel getDeviceModel() {
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDeviceSign(DEVICE_SIGN);
        deviceModel.setDeviceName("CC");
        // Read and write share the ffe1 characteristic under the ffe0 data UUID, the same layout
        // that UrineAnalyzerService uses.
        deviceModel.setDeviceReadUUID("0000ffe1-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceWriteUUID("0000ffe1-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceDataUUID("0000ffe0-0000-1000-8000-00805f9b34fb");
        return deviceModel;
    }

    @Override
    protected <T extends Parcelable> T getData(byte[] data) {
        return (T) VitalCapacity.dataAnalysis(DataUtil.getStringByBytes(data));
    }
}
