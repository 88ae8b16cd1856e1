/*
 * Turns a thermometer reply hex string into a temperature string stored in a new
 * TemperatureDataEntity.
 */
package com.jalvinor.bluetooth.ble.analysis;

import com.jalvinor.bluetooth.modle.TemperatureDataEntity;

/**
 * @describe 体温枪
 */

public class Temperature {

    public static final String UUID_WRITE = "00002a2b-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ = "00002a1e-0000-1000-8000-00805f9b34fb";
    public static final String UUID_DATA = "00001809-0000-1000-8000-00805f9b34fb";
    public static final String KEY_TEMPERATURE = "TEMPERATURE";

    public static TemperatureDataEntity dataAnalysis(String data) {

        // Input needs at least 6 hex characters; characters 0-1 are skipped.
        String tw0=data.substring(2,4);
        String tw1=data.substring(4,6);

        // The two bytes are little-endian hundredths: "6E" then "0E" form 0x0E6E = 3694, giving
        // 36.94.
        double TiWen = (Integer.parseInt(tw1 + tw0, 16)) / 100.0;

        TemperatureDataEntity temperatureDataEntity=new TemperatureDataEntity();
        temperatureDataEntity.setTemp(TiWen+"");

        return temperatureDataEntity;
    }
}
