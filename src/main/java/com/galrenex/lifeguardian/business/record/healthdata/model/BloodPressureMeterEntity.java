/*
 * Blood pressure meter record that adds text status fields for systolic, diastolic and heart rate
 * values to the inherited data record.
 */
package com.galrenex.lifeguardian.business.record.healthdata.model;

import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBloodPressureMeterDataBean;

public class BloodPressureMeterEntity extends HistoryBloodPressureMeterDataBean.DataBean {

    /**
     * Plain strings with no validation; each stays null until its setter runs.
     */
    private String systolicStatus;
    private String diastolicStatus;
    private String heartRateStatus;

    public String getSystolicStatus() {
        return systolicStatus;
    }

    public void setSystolicStatus(String systolicStatus) {
        this.systolicStatus = systolicStatus;
    }

    public String getDiastolicStatus() {
        return diastolicStatus;
    }

    public void setDiastolicStatus(String diastolicStatus) {
        this.diastolicStatus = diastolicStatus;
    }

    public String getHeartRateStatus() {
        return heartRateStatus;
    }

    public void setHeartRateStatus(String heartRateStatus) {
        this.heartRateStatus = heartRateStatus;
    }
}
