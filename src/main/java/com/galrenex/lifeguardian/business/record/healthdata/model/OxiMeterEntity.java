/*
 * Oximeter record that adds saturation and heart rate status strings to the inherited data record;
 * both stay null until set.
 */
package com.galrenex.lifeguardian.business.record.healthdata.model;

import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryOximeterDataBean;

public class OxiMeterEntity extends HistoryOximeterDataBean.DataBean {

    private String saturationStatus;
    private String heartRateStatus;

    public String getSaturationStatus() {
        return saturationStatus;
    }

    public void setSaturationStatus(String saturationStatus) {
        this.saturationStatus = saturationStatus;
    }

    public String getHeartRateStatus() {
        return heartRateStatus;
    }

    public void setHeartRateStatus(String heartRateStatus) {
        this.heartRateStatus = heartRateStatus;
    }
}
