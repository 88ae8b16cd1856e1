/*
 * Hosts the wristband settings screens and owns the Bluetooth device object, which is created at
 * startup and released on destroy.
 */
package com.galrenex.lifeguardian.business.measure.device.shouhuansetting.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galrenex.lifeguardian.base.BaseActivity;
import com.jalvinor.bluetooth.ble.BlueToothFactory;
import com.jalvinor.bluetooth.ble.IBleTooth;
import com.jalvinor.bluetooth.ble.common.IWristBandTooth;

public class WristbandSettingActivity extends BaseActivity{
    private BlueToothFactory blueToothFactory;
    private IBleTooth bleTooth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        blueToothFactory = new BlueToothFactory();
        // Done before super.onCreate, so bleTooth is already set while the base class creates the
        // activity.
        bleTooth = blueToothFactory.getDevice(this,"Wristband");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (blueToothFactory != null) {
            // The factory's service is unbound before the activity is torn down.
            blueToothFactory.unbindService(this);
        }
        blueToothFactory = null;
        super.onDestroy();
    }

    public IWristBandTooth getBleTooth(){
        // The device returned by the factory must implement IWristBandTooth, or this cast throws.
        return (IWristBandTooth) bleTooth;
    }
}
