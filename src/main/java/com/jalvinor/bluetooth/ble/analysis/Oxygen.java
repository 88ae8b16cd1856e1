/*
 * Decodes a pulse oximeter reply hex string into a new OxygenDataEntity: the byte at characters
 * 16-17 is blood oxygen and the byte at 18-19 is pulse rate, each 0-255.
 */
package com.jalvinor.bluetooth.ble.analysis;

import com.jalvinor.bluetooth.modle.OxygenDataEntity;

public class Oxygen {
    public static final String UUID_WRITE = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ = "0000fff4-0000-1000-8000-00805f9b34fb";

    public static final String UUID_DATA = "0000fff0-0000-1000-8000-00805f9b34fb";


    public static OxygenDataEntity dataAnalysis(String data) {
        // There is no length check, so input shorter than 20 characters throws
        // StringIndexOutOfBoundsException.
        String xueyang = data.substring(16, 18);
        String xinlv = data.substring(18, 20);

        int OXYGEN = (Integer.parseInt(xueyang, 16));
        int RATE = Integer.parseInt(xinlv, 16);

        OxygenDataEntity oxygenDataEntity = new OxygenDataEntity();
        oxygenDataEntity.setOxygen(OXYGEN);
        oxygenDataEntity.setRate(RATE);

        return oxygenDataEntity;
    }


}
