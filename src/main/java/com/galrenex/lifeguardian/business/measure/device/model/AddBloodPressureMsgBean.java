/*
 * Carries one blood pressure entry to send: systolic, diastolic, heart rate, a manualEntry string
 * and the measure date. All five are Strings stored as given, with no check that any value is
 * numeric or that systolic exceeds diastolic.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

public class AddBloodPressureMsgBean {

    private String systolic;
    private String diastolic;
    private String heartRate;
    private String manualEntry;
    /**
     * Nothing here parses this string, so its date format is whatever the caller passes.
     */
    private String measureDate;

    public String getSystolic() {
        return systolic;
    }

    public void setSystolic(String systolic) {
        this.systolic = systolic;
    }

    public String getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(String diastolic) {
        this.diastolic = diastolic;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getManualEntry() {
        return manualEntry;
    }

    public void setManualEntry(String manualEntry) {
        this.manualEntry = manualEntry;
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }
}
