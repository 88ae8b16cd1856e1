/*
 * Carries one blood lipid entry to send: the TC, TG, HDL and LDL values, lapidRatio, a manualEntry
 * string and the measure date. The setters store each String as given, with no parsing or range
 * checks, so values reach the request exactly as the caller formats them.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

public class AddBloodLipidMsgBean {

    private String TC;
    private String TG;
    private String HDL;
    private String LDL;
    private String lapidRatio;
    /**
     * A string, not a boolean; which values it may take is set by whoever fills it.
     */
    private String manualEntry;
    private String measureDate;

    public String getTC() {
        return TC;
    }

    public void setTC(String TC) {
        this.TC = TC;
    }

    public String getTG() {
        return TG;
    }

    public void setTG(String TG) {
        this.TG = TG;
    }

    public String getHDL() {
        return HDL;
    }

    public void setHDL(String HDL) {
        this.HDL = HDL;
    }

    public String getLDL() {
        return LDL;
    }

    public void setLDL(String LDL) {
        this.LDL = LDL;
    }

    public String getLapidRatio() {
        return lapidRatio;
    }

    public void setLapidRatio(String lapidRatio) {
        this.lapidRatio = lapidRatio;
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
