package com.galrenex.lifeguardian.business.record.healthdiary.model;

public class GetDiaryEnergyMsgBean {

    private String startDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
