/*
 * Drives a BLE wristband: when the base service calls initDeviceAction, timed commands go out one
 * second apart, and the last one starts a poll that repeats every 3 seconds. Each incoming
 * notification is turned into a string and parsed by Wristband.dataAnalysis into a map. Its "flag"
 * entry is broadcast, its "answer" entry is written back to the device, and a WristbandDataEntity
 * under "entity" is returned to the base class. onDestroy removes the polling runnable, which is
 * the only thing that stops the loop.
 */
package com.jalvinor.bluetooth.ble.common;

import android.bluetooth.BluetoothDevice;
import android.os.Parcelable;
import android.util.Log;

import com.jalvinor.bluetooth.DataUtil;
import com.jalvinor.bluetooth.ble.analysis.Wristband;
import com.jalvinor.bluetooth.ble.base.BaseLongRunService;
import com.jalvinor.bluetooth.ble.base.BlueToothUtil;
import com.jalvinor.bluetooth.modle.DeviceModel;
import com.jalvinor.bluetooth.modle.WristbandDataEntity;

import java.util.Map;

public class WristbandService extends BaseLongRunService  implements IWristBandTooth {
    public static final String DEVICE_SIGN = "Wristband";
    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private String TAG = getClass().getSimpleName();

    @Override
    protected void initDeviceAction() {
        // All delays count from this call, so the commands go out at 3, 4, 5, 6 and 7 seconds,
        // each in its own handler slot rather than in one burst.
        runOnHandlerDelayed(new Runnable() {
            @Override
            public void run() {
                Log.w(TAG, "3秒后发指令给手环校时");
                writeStringToGatt(Wristband.proofingTime());
            }
        }, 3000);

        runOnHandlerDelayed(new Runnable() {
            @Override
            public void run() {
                Log.w(TAG, "4秒后发指令给手环打开心率监测");
                writeStringToGatt(Wristband.getSendMge1Action());
            }
        }, 4000);
        runOnHandlerDelayed(new Runnable() {
            @Override
            public void run() {
                Log.w(TAG, "5秒后获取睡眠数据");
                writeStringToGatt(Wristband.getSleepAction());
            }
        }, 5000);
        runOnHandlerDelayed(new Runnable() {
            @Override
            public void run() {
                Log.w(TAG, "打开来电提醒功能");
                writeStringToGatt(Wristband.openCallRemind());
            }
        }, 6000);
        runOnHandlerDelayed(new Runnable() {
            @Override
            public void run() {
                Log.w(TAG, "7秒后获取实时数据");
                writeStringToGatt(Wristband.getSendMge2Action());
                // Passes control to the shared field run, which reschedules itself. Real-time
                // requests therefore go out at 7, 10, 13 seconds and so on until onDestroy.
                runOnHandlerDelayed(run, 3000);
            }
        }, 7000);
    }

    @Override
    protected DeviceModel getDeviceModel() {
        DeviceModel deviceModel = new DeviceModel();
        // The service, read and write characteristic UUIDs must match the wristband's GATT layout,
        // or reads and writes have no target.
        deviceModel.setDeviceDataUUID("0000fff0-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceReadUUID("0000fff1-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceWriteUUID("0000fff2-0000-1000-8000-00805f9b34fb");
        deviceModel.setDeviceSign(DEVICE_SIGN);
        // isCurrentDevice compares this value with the first two characters of the advertised
        // name.
        deviceModel.setDeviceName("HR");
        return deviceModel;
    }

    @Override
    protected <T extends Parcelable> T getData(byte[] value) {
        // A null or empty map means the notification was not recognised, and null is returned with
        // no broadcast or reply.
        final Map<String, Object> objectMap = Wristband.dataAnalysis(DataUtil.getStringByBytes(value));
        if (objectMap == null || objectMap.size() <= 0) {
            return null;
        }
        // The value is an Object compared with "", so only an empty String counts as blank here.
        if (objectMap.get("flag") != null && !objectMap.get("flag").equals("")) {
            BlueToothUtil.getInstance().sendBroadCast(objectMap.get("flag").toString());
        }
        if (objectMap.get("answer") != null && !objectMap.get("answer").equals("")) {
            // The reply is written before the entity check, so the device still gets its answer
            // when the message carries no entity.
            writeStringToGatt(objectMap.get("answer").toString());
        }
        // The cast is unchecked, so a caller that expects a T other than WristbandDataEntity fails
        // only when it uses the result.
        if (objectMap.get("entity") != null && objectMap.get("entity") instanceof WristbandDataEntity) {
            return  (T) objectMap.get("entity");
        }
        return null;
    }

    /**
     * Matches devices whose name starts with the model's device name or with "W7".
     */
    @Override
    protected Boolean isCurrentDevice(BluetoothDevice device) {
        // Names shorter than two characters are handed to the base check first, because
        // substring(0, 2) would throw on them.
        if (device.getName() == null || device.getName().length() < 2) {
            return super.isCurrentDevice(device);
        }
        // Example: "HR-05" gives "HR" and matches the model name, "W7 Pro" gives "W7" and matches,
        // and "AB12" falls through to the base check.
        if (device.getName().substring(0, 2).equals(deviceModel.getDeviceName())) {
            return true;
        } else if(device.getName().substring(0, 2).equals("W7")){
            return true;
        }
        return super.isCurrentDevice(device);
    }

    /**
     * Self-rescheduling poll that sends the real-time data command every 3000 ms. It is shared
     * with the 7-second startup step so that onDestroy can remove it by reference.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            writeStringToGatt(Wristband.getSendMge2Action());
            runOnHandlerDelayed(run, 3000);
        }
    };

    @Override
    public void getSleep() {
        // Sends the same sleep request as the 5-second startup step, but on demand.
        writeStringToGatt(Wristband.getSleepAction());
    }

    @Override
    public void getRemind(int remindNum) {
        writeStringToGatt(Wristband.getRemind(remindNum));
    }

    @Override
    public void deleteRemind(int remindNum) {
        writeStringToGatt(Wristband.delRemind(remindNum));
    }

    @Override
    public void setRemind(int editNum, int remindSwitch, int remindEffective, String remindTime, String remindModle, String remindConent) {
        // Passes all reminder fields through unchanged to the Wristband command builder, which
        // decides their format.
        writeStringToGatt(Wristband.setRemind(editNum, remindSwitch, remindEffective, remindTime, remindModle, remindConent));
    }

    @Override
    public void onDestroy() {
        // Removing the poll before the base teardown keeps a pending run from writing to GATT
        // after the service is gone.
        handlerRemoveRunnable(run);
        super.onDestroy();
    }

}
