/*
 * Holds a startDate and endDate as plain strings; nothing checks their format or that startDate is
 * not after endDate.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

public class GetDiaryEnergyMsgBean {

    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
