/*
 * Carries one UA reading for upload together with its measurement time and manual entry mark, each
 * a String that stays null until set.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

/*
 * @文件名:新增尿酸仪数据上传实体类
 */
public class AddUAMsgBean {


    private String UA;
    private String measureDate;
    private String manualEntry;

    public String getUA() {
        return UA;
    }

    public void setUA(String UA) {
        this.UA = UA;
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
