/*
 * Urine analyzer service that supplies a fixed device model and accepts only devices whose name
 * contains "EMP-Ui". Half a second after init it writes the command from
 * UrineAnalyzer.getLastDataAction. Each notification is converted to a string and parsed by
 * UrineAnalyzer.
 */
package com.jalvinor.bluetooth.ble.common;

import android.bluetooth.BluetoothDevice;
import android.os.Parcelable;

import com.jalvinor.bluetooth.DataUtil;
import com.jalvinor.bluetooth.ble.analysis.UrineAnalyzer;
import com.jalvinor.bluetooth.ble.base.BaseCommonService;
import com.jalvinor.bluetooth.modle.DeviceModel;

/**
 * 尿常规
 * default
 * EMP-Ui
 */

public class UrineAnalyzerService extends BaseCommonService {

    public static final String DEVICE_SIGN = "UrineAnalyzer";

    public UrineAnalyzerService() {
    }

    @Override
    protected void initDeviceAction() {

        // At 500 ms, this is the shortest init delay among these services; the others wait 1000 to
        // 5000 ms.
        runOnHandlerDelayed(new Runnable() {
            @Override
            public void run() {
                writeStringToGatt(UrineAnalyzer.getLastDataAction());
            }
        },500);
    }

    @Override
    protected DeviceModel getDeviceModel() {
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDeviceDataUUID("0000ffe0-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceWriteUUID("0000ffe1-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceReadUUID("0000ffe1-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceName("EMP-Ui");
        deviceModel.setDeviceSign(DEVICE_SIGN);
        return deviceModel;
    }

    @Override
    protected Boolean isCurrentDevice(BluetoothDevice device) {
        // Uses a literal rather than the model's name, so both have to change together for
        // matching to follow a rename.
        if (device.getName().contains("EMP-Ui")){
            return true;
        }else {
            return false;
        }
    }

    @Override
    protected <T extends Parcelable> T getData(byte[] data) {
        return (T) UrineAnalyzer.dataAnalysis(DataUtil.getStringByBytes(data));
    }
}
