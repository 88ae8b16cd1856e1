/*
 * Thermometer service built on BaseLongRunService rather than the common base its siblings use. It
 * supplies a fixed device model and writes nothing on init. For each notification it converts the
 * bytes to a string, parses them with Temperature, logs the temperature and returns the entity.
 */
package com.jalvinor.bluetooth.ble.common;

import android.os.Parcelable;
import android.util.Log;

import com.jalvinor.bluetooth.DataUtil;
import com.jalvinor.bluetooth.ble.analysis.Temperature;
import com.jalvinor.bluetooth.ble.base.BaseLongRunService;
import com.jalvinor.bluetooth.modle.DeviceModel;
import com.jalvinor.bluetooth.modle.TemperatureDataEntity;

/**
 * default
 * Th
 */

public class TemperatureService extends BaseLongRunService {
    private String TAG = this.getClass().getSimpleName();

    public static final String DEVICE_SIGN = "temperature";

    public TemperatureService() {
    }

    @Override
    protected void initDeviceAction() {

    }

    @Override
    protected DeviceModel getDeviceModel() {
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDeviceSign(DEVICE_SIGN);
        deviceModel.setDeviceName("Th");
        deviceModel.setDeviceWriteUUID("00002a2b-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceReadUUID("00002a1e-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceDataUUID("00001809-0000-1000-8000-00805f9b34fb");
        return deviceModel;
    }

    @Override
    protected <T extends Parcelable> T getData(byte[] data) {
        TemperatureDataEntity temperatureDataEntity = Temperature.dataAnalysis(DataUtil.getStringByBytes(data));
        // The log reads from the parsed entity, so the parser has to return a non-null entity for
        // every packet that reaches here.
        Log.i(TAG,"体温为："+temperatureDataEntity.getTemp());
        return (T) temperatureDataEntity;
    }
}
