/*
 * Drives body fat scales of two families, told apart by advertised name: the default "SW" family
 * on the ffb UUID set, and "BT"/"El" scales on the ffc set. isCurrentDevice picks the family and
 * rewrites the inherited device model. deviceInit stores age, height and sex, and initDeviceAction
 * sends a seven-command setup only for SW once that data is set. getData picks a parser by family,
 * so CURRENT_DEVICE_NAME is the state these steps share.
 */
package com.jalvinor.bluetooth.ble.common;

import android.bluetooth.BluetoothDevice;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.jalvinor.bluetooth.DataUtil;
import com.jalvinor.bluetooth.ble.analysis.BodyFatsCale;
import com.jalvinor.bluetooth.ble.base.BaseCommonService;
import com.jalvinor.bluetooth.ble.base.BlueToothUtil;
import com.jalvinor.bluetooth.modle.BodyFatsCaleDataEntity;
import com.jalvinor.bluetooth.modle.BodyFatsCaleInitModel;
import com.jalvinor.bluetooth.modle.DeviceModel;

/**
 * 体脂秤
 * default
 */

public class BodyFatsCaleService extends BaseCommonService {

    public static final String DEVICE_SIGN = "BodyFatsCale";
    /**
     * Set only by deviceInit after valid user data; while it is false, initDeviceAction sends
     * nothing.
     */
    private boolean userInfoPrefect = false;
    /**
     * Family of the last matched scale. It starts as the default, so getData uses the SW parser
     * until isCurrentDevice sees another family.
     */
    private String CURRENT_DEVICE_NAME = "SW";//默认设备
    private final String DEFAULT_DEVICE_NAME = "SW";
    private String TAG;

    public BodyFatsCaleService() {
        TAG = this.getClass().getSimpleName();
    }

    @Override
    protected void initDeviceAction() {

        // Both conditions must hold: with user data set but an "El" scale matched, for example, no
        // setup commands go out.
        if (!userInfoPrefect || !CURRENT_DEVICE_NAME.equals("SW")) {
            return;
        }
        // After one second the seven commands are written in their numbered order, with 200 ms
        // sleeps between writes. An interrupt skips all remaining writes and is only logged.
        runOnHandlerDelayed(new Runnable() {
            @Override
            public void run() {

                writeStringToGatt("ac02ff000000cfce");//1
                try {
                    Thread.sleep(200);
                    writeStringToGatt(BodyFatsCale.getSendUserInfoAction());//2
                    Thread.sleep(200);
                    writeStringToGatt("ac02fc000000cfcb");//3
                    Thread.sleep(200);
                    writeStringToGatt("AC02FA010000CCC7");//4
                    Thread.sleep(200);
                    writeStringToGatt(BodyFatsCale.getSyncPersonalInfoAction());//5
                    Thread.sleep(200);
                    writeStringToGatt(BodyFatsCale.getSendTimeAction());//6
                    Thread.sleep(200);
                    writeStringToGatt(BodyFatsCale.getSendDateAction());//7
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.i(TAG, e.toString());
                }// 间隔200毫秒

            }
        }, 1000);
    }

    @Override
    protected DeviceModel getDeviceModel() {
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDeviceDataUUID("0000ffb0-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceWriteUUID("0000ffb1-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceReadUUID("0000ffb2-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceName(DEFAULT_DEVICE_NAME);
        deviceModel.setDeviceSign(DEVICE_SIGN);
        return deviceModel;
    }

    @Override
    protected <T> boolean deviceInit(T model) {

        if (model instanceof BodyFatsCaleInitModel) {
            BodyFatsCaleInitModel bodyFatsCaleInitModel = (BodyFatsCaleInitModel) model;
            String age = bodyFatsCaleInitModel.getAge();
            String height = bodyFatsCaleInitModel.getHeight();
            String sex = bodyFatsCaleInitModel.getSex();
            if (!TextUtils.isEmpty(age) && !TextUtils.isEmpty(height) && !TextUtils.isEmpty(sex)) {
                BodyFatsCale.setUserInfo(age, height, sex);
                userInfoPrefect = true;
                return true;
            }
        }
        return false;
    }

    @Override
    protected Boolean isCurrentDevice(BluetoothDevice device) {
        Log.i(TAG, "device:" + device.getName());
        String bluetoothName = "";
        // Names are tested against "BT", then "El", then "SW", and the first hit wins. With no
        // hit, bluetoothName stays empty and the method returns false.
        if (BlueToothUtil.getInstance().isCurrentDevice(device.getName(), "BT")) {
            bluetoothName = "BT";//体脂秤
        } else if (BlueToothUtil.getInstance().isCurrentDevice(device.getName(), "El")) {
            bluetoothName = "El";//体脂秤
        } else if (BlueToothUtil.getInstance().isCurrentDevice(device.getName(), "SW")) {
            bluetoothName = "SW";//体脂秤
        }

        // A non-default family switches the model to the ffc UUID set, and getData then uses the
        // old-scale parser.
        if (!TextUtils.isEmpty(bluetoothName) && !bluetoothName.equals(DEFAULT_DEVICE_NAME)) {
            Log.i(TAG, "当前是默认设备");
            CURRENT_DEVICE_NAME = bluetoothName;
            this.deviceModel.setDeviceName(bluetoothName);
            this.deviceModel.setDeviceReadUUID("0000ffc3-0000-1000-8000-00805f9b34fb");
            this.deviceModel.setDeviceWriteUUID("0000ffc1-0000-1000-8000-00805f9b34fb");
            this.deviceModel.setDeviceDataUUID("0000ffcc-0000-1000-8000-00805f9b34fb");
            return true;
        } else if (!TextUtils.isEmpty(bluetoothName) && bluetoothName.equals(DEFAULT_DEVICE_NAME)) {
            // For SW the ffb UUIDs are restored only if an earlier match had moved away from the
            // default; otherwise the model is left as is.
            if (!CURRENT_DEVICE_NAME.equals(DEFAULT_DEVICE_NAME)) {
                CURRENT_DEVICE_NAME = bluetoothName;
                this.deviceModel.setDeviceName(bluetoothName);
                this.deviceModel.setDeviceDataUUID("0000ffb0-0000-1000-8000-00805f9b34fb");
                this.deviceModel.setDeviceWriteUUID("0000ffb1-0000-1000-8000-00805f9b34fb");
                this.deviceModel.setDeviceReadUUID("0000ffb2-0000-1000-8000-00805f9b34fb");
            }

            return true;
        }
        return false;
    }

    @Override
    protected <T extends Parcelable> T getData(byte[] data) {
        // Default-family packets go to dataAnalysis2. Other families use dataAnalysis and then
        // write the old-scale info command after every packet, before the parsed entity is
        // returned.
        if (CURRENT_DEVICE_NAME.equals(DEFAULT_DEVICE_NAME)) {
            return (T) BodyFatsCale.dataAnalysis2(DataUtil.getStringByBytes(data));
        } else {
            Log.i(TAG, "device:发送旧秤指令");
            BodyFatsCaleDataEntity bodyFatsCaleDataEntity = BodyFatsCale.dataAnalysis(DataUtil.getStringByBytes(data));
            super.writeStringToGatt(BodyFatsCale.getSendOldInfoAction());
            return (T) bodyFatsCaleDataEntity;
        }
    }

}
