/*
 * Carries one oxygen meter record for upload, with saturation and heartRate stored together under
 * one measurement time and a manual entry mark; every field is a String, null until set.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

/*
 * @文件名:多功能血氧仪新增数据上传实体类
 */
public class AddOxygenMsgBean {


    private String saturation;
    private String heartRate;
    private String measureDate;
    private String manualEntry;

    public String getSaturation() {
        return saturation;
    }

    public void setSaturation(String saturation) {
        this.saturation = saturation;
    }

    /**
     * This heartRate is separate from the field in AddHeartRateMsgBean; the two classes share no
     * state.
     */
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
