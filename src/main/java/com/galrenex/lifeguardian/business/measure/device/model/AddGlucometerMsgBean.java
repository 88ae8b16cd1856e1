/*
 * Carries one glucometer reading for upload: the blood sugar value, its measurement type, the
 * measurement time and the manual entry mark, all as Strings that stay null until set.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

/*
 * @文件名:新增血糖仪数据上传实体类
 */
public class AddGlucometerMsgBean {

    private String bloodSugar;
    private String measureType;
    private String measureDate;
    private String manualEntry;

    public String getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    /**
     * measureType is free text here; this class does not limit which values it may take.
     */
    public String getMeasureType() {
        return measureType;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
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
