/*
 * Carries one lung instrument measurement for upload: the af, pef and vitalCapacity readings, the
 * measurement time and the manual entry mark, all as Strings.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

/*
 * @文件名:肺功能上传数据实体类
 */
public class AddLunginstrumentMsgBean {

    /**
     * Each reading is kept as text, so a decimal value keeps exactly the digits the caller sets,
     * and no unit is attached.
     */
    private String af;
    private String pef;
    private String vitalCapacity;
    private String measureDate;
    private String manualEntry;

    public String getAf() {
        return af;
    }

    public void setAf(String af) {
        this.af = af;
    }

    public String getPef() {
        return pef;
    }

    public void setPef(String pef) {
        this.pef = pef;
    }

    public String getVitalCapacity() {
        return vitalCapacity;
    }

    public void setVitalCapacity(String vitalCapacity) {
        this.vitalCapacity = vitalCapacity;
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
