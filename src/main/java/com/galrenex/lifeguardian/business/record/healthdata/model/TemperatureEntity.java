/*
 * Inherits every member of HistoryGetTemperatureDataBean.DataBean, so it fits wherever that entry
 * type is expected.
 */
package com.galrenex.lifeguardian.business.record.healthdata.model;

import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetTemperatureDataBean;

/**
 * Thermometer record with a status string added for the temperature.
 */
public class TemperatureEntity extends HistoryGetTemperatureDataBean.DataBean {

    /**
     * Null until set; nothing here computes it from the inherited fields.
     */
    private String temperatureStatus;

    public String getTemperatureStatus() {
        return temperatureStatus;
    }

    public void setTemperatureStatus(String temperatureStatus) {
        this.temperatureStatus = temperatureStatus;
    }
}
