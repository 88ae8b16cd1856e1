/*
 * Decodes a uric acid meter frame from raw bytes and returns the value, formatted to two decimals,
 * in a new entity. It accepts only frames whose byte 4 is 0x51 and that reach byte 17.
 */
package com.jalvinor.bluetooth.ble.analysis;

import android.util.Log;

import com.jalvinor.bluetooth.modle.UricAcidAnalyzerDataEntity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * @describe 尿酸仪
 */

public class UricAcidAnalyzer {

    public static final String UUID_WRITE = "00001001-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ = "00001002-0000-1000-8000-00805f9b34fb";
    public static final String UUID_DATA = "00001000-0000-1000-8000-00805f9b34fb";
    public static final String KEY_URIC_ACID = "URIC_ACID";
    private final static String TAG = "UricAcidAnalyzer";

    public static UricAcidAnalyzerDataEntity dataAnalysis(byte[] b) {

        // Any other value in byte 4 returns null; arrays shorter than five bytes throw
        // ArrayIndexOutOfBoundsException.
        if (b[4] != 0x51){
            return null;
        }

        UricAcidAnalyzerDataEntity uricAcidAnalyzerDataEntity= new UricAcidAnalyzerDataEntity();
        if (b.length > 17) {
            int uricValue = b[17] & 0xFF;
            // byte is read as unsigned, so the raw value spans 0..255. For example, 100 gives
            // 100/16.81/10 ≈ 0.5949, formatted as "0.59".
            double value = uricValue / 16.81 / 10;
            // Locale.US keeps the decimal separator a dot whatever the device locale is.
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            String uricAcid = df.format(value);
            uricAcidAnalyzerDataEntity.setUricAcid(uricAcid);
            Log.i(TAG, "尿酸数据" + uricAcid);
            return uricAcidAnalyzerDataEntity;
        }
        // A matching frame too short to hold byte 17 also returns null.
        return null;

    }


}
