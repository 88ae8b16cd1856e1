/*
 * Carries one heart rate reading for upload with its measurement time and manual entry mark; all
 * three are Strings, returned exactly as set and null until set.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

public class AddHeartRateMsgBean {
    private String heartRate;
    private String measureDate;
    private String manualEntry;

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public String getManualEntry() {
        return manualEntry;
    }

    public void setManualEntry(String manualEntry) {
        this.manualEntry = manualEntry;
    }
}
