/*
 * Uric acid analyzer service with a fixed device model and no init commands. It accepts a device
 * by a name check for "BeneCheck" and hands raw bytes to UricAcidAnalyzer without string
 * conversion.
 */
package com.jalvinor.bluetooth.ble.common;

import android.bluetooth.BluetoothDevice;
import android.os.Parcelable;

import com.jalvinor.bluetooth.ble.analysis.UricAcidAnalyzer;
import com.jalvinor.bluetooth.ble.base.BaseCommonService;
import com.jalvinor.bluetooth.modle.DeviceModel;

/**
 * default
 * BeneCheck
 */

public class UricAcidAnalyzerService extends BaseCommonService {

    public static final String DEVICE_SIGN = "UricAcidAnalyzer";

    public UricAcidAnalyzerService() {
    }

    @Override
    protected void initDeviceAction() {

    }

    @Override
    protected DeviceModel getDeviceModel() {
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDeviceDataUUID("00001000-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceReadUUID("00001002-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceWriteUUID("00001001-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceSign(DEVICE_SIGN);
        deviceModel.setDeviceName("BeneCheck");
        return deviceModel;
    }

    @Override
    protected Boolean isCurrentDevice(BluetoothDevice device) {
        // Matches on the literal "BeneCheck" rather than the model's device name, so changing the
        // model name alone does not change matching. Any name containing the literal, such as
        // "BeneCheck-2", is accepted.
        if (device.getName().contains("BeneCheck")){
            return true;
        }
        return false;
    }

    @Override
    protected <T extends Parcelable> T getData(byte[] data) {
        return (T) UricAcidAnalyzer.dataAnalysis(data);
    }
}
