/*
 * Plain mutable record of one service item: an id, an image path, organization and service names,
 * and count-like fields. All fields are strings, and nothing is validated.
 */
package com.galrenex.lifeguardian.business.mine.model;

public class UserServiceItemBean {

    private String orgServeId;
    private String ivPath;
    private String orgName;
    private String serveName;
    /**
     * number, daysOrOnes and danWei are free strings, so any arithmetic on them needs parsing by
     * the caller, and empty or non-numeric text must be handled there.
     */
    private String number;
    private String daysOrOnes;
    private String danWei;

    public String getOrgServeId() {
        return orgServeId;
    }

    public void setOrgServeId(String orgServeId) {
        this.orgServeId = orgServeId;
    }

    public String getIvPath() {
        return ivPath;
    }

    public void setIvPath(String ivPath) {
        this.ivPath = ivPath;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getServeName() {
        return serveName;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDaysOrOnes() {
        return daysOrOnes;
    }

    public void setDaysOrOnes(String daysOrOnes) {
        this.daysOrOnes = daysOrOnes;
    }

    public String getDanWei() {
        return danWei;
    }

    public void setDanWei(String danWei) {
        this.danWei = danWei;
    }
}
