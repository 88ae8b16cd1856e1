/*
 * Pulse oximeter service on the shared BLE base. It supplies a fixed device model, writes nothing
 * on init, and passes each notification, converted to a string by DataUtil, to
 * Oxygen.dataAnalysis. Device matching is left to the inherited behaviour.
 */
package com.jalvinor.bluetooth.ble.common;

import android.os.Parcelable;

import com.jalvinor.bluetooth.DataUtil;
import com.jalvinor.bluetooth.ble.analysis.Oxygen;
import com.jalvinor.bluetooth.ble.base.BaseCommonService;
import com.jalvinor.bluetooth.modle.DeviceModel;

/**
 * 血氧
 * default
 * Sa
 */

public class OxygenService extends BaseCommonService {

    public static final String DEVICE_SIGN = "Oxygen";

    public OxygenService() {
    }

    @Override
    protected void initDeviceAction() {

    }

    @Override
    protected DeviceModel getDeviceModel() {
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDeviceDataUUID("0000fff0-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceWriteUUID("0000fff1-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceReadUUID("0000fff4-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceName("Sa");
        deviceModel.setDeviceSign(DEVICE_SIGN);
        return deviceModel;
    }

    @Override
    protected <T extends Parcelable> T getData(byte[] data) {
        // The parser's result is cast to whatever T the caller expects, so a mismatched T only
        // fails where the caller uses it.
        return (T) Oxygen.dataAnalysis(DataUtil.getStringByBytes(data));
    }
}
