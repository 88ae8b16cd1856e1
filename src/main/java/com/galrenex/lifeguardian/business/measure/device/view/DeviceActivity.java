/*
 * Hosts device screens and owns one Bluetooth device object. setBlueTooth creates a factory and a
 * device, and getBleTooth hands that device to callers. onDestroy unbinds the factory's service
 * and stops the device, except for a TemperatureService whose address passes the check.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import com.galrenex.lifeguardian.base.BaseActivity;
import com.tool.util.DataUtils;
import com.jalvinor.bluetooth.ble.BlueToothFactory;
import com.jalvinor.bluetooth.ble.IBleTooth;
import com.jalvinor.bluetooth.ble.common.TemperatureService;

public class DeviceActivity extends BaseActivity {

    /**
     * 蓝牙工具类
     */
    private IBleTooth bleTooth;
    /**
     * 蓝牙工厂
     */
    private BlueToothFactory blueToothFactory;

    /**
     * Only the first call creates the device; later calls keep the existing object whatever key
     * they pass.
     */
    public void setBlueTooth(String key) {
        if (bleTooth == null) {
            blueToothFactory = new BlueToothFactory();
            bleTooth = blueToothFactory.getDevice(DeviceActivity.this, key);
        }
    }

    public IBleTooth getBleTooth() {
        return bleTooth;
    }

    @Override
    protected void onDestroy() {
        if (blueToothFactory != null) {
            blueToothFactory.unbindService(DeviceActivity.this);
            blueToothFactory = null;
        }
        if(bleTooth != null ){
            // A TemperatureService whose address passes checkStrNotNull is left running; any other
            // device is stopped.
            if(!DataUtils.checkStrNotNull(bleTooth.getAddress())) {
                //关闭蓝牙工具类
                bleTooth.stopService();
            }else if(!(bleTooth instanceof TemperatureService)) {
                //关闭蓝牙工具类
                bleTooth.stopService();
            }
        }
        super.onDestroy();
    }
}
