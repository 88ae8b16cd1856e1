/*
 * Configures a lipid meter for the shared BLE service base. It supplies a fixed device model with
 * name, sign and UUIDs, and matches scanned devices by name. Raw notification bytes go straight to
 * the BloodFat parser, with no string conversion. No commands are written after connecting, since
 * the init hook is empty.
 */
package com.jalvinor.bluetooth.ble.common;

import android.bluetooth.BluetoothDevice;
import android.os.Parcelable;

import com.jalvinor.bluetooth.ble.analysis.BloodFat;
import com.jalvinor.bluetooth.ble.base.BaseCommonService;
import com.jalvinor.bluetooth.modle.DeviceModel;

/**
 * default
 * CardioChek
 */

public class BloodFatService extends BaseCommonService {

    public static final String DEVICE_SIGN = "BloodFat";

    public BloodFatService() {
    }

    @Override
    protected void initDeviceAction() {

    }

    @Override
    protected DeviceModel getDeviceModel() {
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDeviceName("CardioChek");
        deviceModel.setDeviceSign(DEVICE_SIGN);

        deviceModel.setDeviceWriteUUID("");
        deviceModel.setDeviceReadUUID("0000ffe4-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceDataUUID("0000ffe0-0000-1000-8000-00805f9b34fb");
        return deviceModel;
    }

    @Override
    protected Boolean isCurrentDevice(BluetoothDevice device) {
        // Accepts any advertised name that contains the inherited device model's name, so
        // "CardioChek" with any prefix or suffix matches.
        if (device.getName().contains(deviceModel.getDeviceName())){
            return true;
        }
        return false;
    }

    @Override
    protected <T extends Parcelable> T getData(byte[] data) {
        // The parser's result is cast to whatever T the caller expects, so a mismatched T only
        // fails where the caller uses it.
        return (T) BloodFat.dataAnalysis(data);
    }
}
