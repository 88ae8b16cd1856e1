package com.jalvinor.bluetooth.ble.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Bound device addresses (kept per device sign) and plain action broadcasts. The device services
 * hand it the application context when they start.
 */
public class BlueToothUtil {

    private static BlueToothUtil instance;
    private Context context;

    public static synchronized BlueToothUtil getInstance() {
        if (instance == null) {
            instance = new BlueToothUtil();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("bluetooth_address", Context.MODE_PRIVATE);
    }

    public String getDeviceAddress(String deviceName) {
        return context == null ? null : preferences().getString(deviceName, null);
    }

    public void saveDeviceAddress(String deviceName, String address) {
        preferences().edit().putString(deviceName, address).apply();
    }

    public void deleteDeviceAddress(String deviceName) {
        if (context != null) {
            preferences().edit().remove(deviceName).apply();
        }
    }

    public void sendBroadCast(String action) {
        if (context != null) {
            context.sendBroadcast(new Intent(action));
        }
    }

    /** Whether an advertised name starts with the given device name. */
    public boolean isCurrentDevice(String name, String deviceName) {
        return name != null && deviceName != null && name.startsWith(deviceName);
    }
}
