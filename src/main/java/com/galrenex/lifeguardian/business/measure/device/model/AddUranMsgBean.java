/*
 * Carries one Uran record for upload: eleven readings named by their abbreviations, from SG to VC,
 * plus the measurement time and the manual entry mark. All thirteen fields are Strings with one
 * plain getter and setter each, so results that are not numbers are stored exactly as written.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

public class AddUranMsgBean {


    /**
     * The readings are declared in a fixed order from SG to VC, but nothing in this class depends
     * on that order.
     */
    private String SG;
    private String pH;
    private String GLU;
    private String PRO;
    private String UBG;
    private String BLD;
    private String BIL;
    private String NIT;
    private String LEU;
    private String KET;
    private String VC;
    private String measureDate;
    private String manualEntry;

    public String getSG() {
        return SG;
    }

    public void setSG(String SG) {
        this.SG = SG;
    }

    /**
     * getpH and setpH keep the field's lowercase leading p, so the accessor names follow pH
     * exactly as the field is spelled.
     */
    public String getpH() {
        return pH;
    }

    public void setpH(String pH) {
        this.pH = pH;
    }

    public String getGLU() {
        return GLU;
    }

    public void setGLU(String GLU) {
        this.GLU = GLU;
    }

    public String getPRO() {
        return PRO;
    }

    public void setPRO(String PRO) {
        this.PRO = PRO;
    }

    public String getUBG() {
        return UBG;
    }

    public void setUBG(String UBG) {
        this.UBG = UBG;
    }

    public String getBLD() {
        return BLD;
    }

    public void setBLD(String BLD) {
        this.BLD = BLD;
    }

    public String getBIL() {
        return BIL;
    }

    public void setBIL(String BIL) {
        this.BIL = BIL;
    }

    public String getNIT() {
        return NIT;
    }

    public void setNIT(String NIT) {
        this.NIT = NIT;
    }

    public String getLEU() {
        return LEU;
    }

    public void setLEU(String LEU) {
        this.LEU = LEU;
    }

    public String getKET() {
        return KET;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public String getVC() {
        return VC;
    }

    public void setVC(String VC) {
        this.VC = VC;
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
