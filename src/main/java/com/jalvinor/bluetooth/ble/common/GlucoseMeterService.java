/*
 * Reads a blood glucose meter. Two seconds after init it writes BloodSugar.getSendAction, and each
 * notification string is parsed by BloodSugar. Two sentinel readings are turned into commands
 * instead of results. Callers get null for those, and also for any packet the parser returns null
 * for.
 */
package com.jalvinor.bluetooth.ble.common;

import android.os.Parcelable;

import com.jalvinor.bluetooth.DataUtil;
import com.jalvinor.bluetooth.ble.analysis.BloodSugar;
import com.jalvinor.bluetooth.ble.base.BaseCommonService;
import com.jalvinor.bluetooth.modle.BloodSugarDataEntity;
import com.jalvinor.bluetooth.modle.DeviceModel;

/**
 * default
 * Bi
 */

public class GlucoseMeterService extends BaseCommonService {

    public static final String DEVICE_SIGN = "GlucoseMeter";

    public GlucoseMeterService() {
    }

    @Override
    protected void initDeviceAction() {
        runOnHandlerDelayed(new Runnable() {
            @Override
            public void run() {
                writeStringToGatt(BloodSugar.getSendAction());
            }
        }, 2000);
    }

    @Override
    protected DeviceModel getDeviceModel() {
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDeviceSign(DEVICE_SIGN);
        deviceModel.setDeviceName("Bi");

        deviceModel.setDeviceReadUUID("00001002-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceWriteUUID("00001001-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceDataUUID("00001000-0000-1000-8000-00805f9b34fb");
        return deviceModel;
    }

    @Override
    protected <T extends Parcelable> T getData(byte[] data) {
        BloodSugarDataEntity bloodSugarDataEntity = BloodSugar.dataAnalysis(DataUtil.getStringByBytes(data));
        // Sentinels: "-2" resends the request and "-3" sends the disconnect command, and in both
        // cases the entity is dropped and null is returned. Any other value, including a null
        // parse, passes through unchanged.
        if (bloodSugarDataEntity != null) {
            if (bloodSugarDataEntity.getBloodSugar().equals("-2")) {//重新发送指令
                writeStringToGatt(BloodSugar.getSendAction());
                bloodSugarDataEntity = null;
            } else if (bloodSugarDataEntity.getBloodSugar().equals("-3")) {//发送断开指令
                writeStringToGatt(BloodSugar.getDisconnectAction());
                bloodSugarDataEntity = null;
            }
        }

        return (T) bloodSugarDataEntity;
    }

}
