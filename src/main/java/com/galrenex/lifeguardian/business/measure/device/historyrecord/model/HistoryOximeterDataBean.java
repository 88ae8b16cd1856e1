/*
 * Holds oximeter history grouped under a withDate string, as a list of DataBean entries. Each
 * entry keeps a measure date, saturation and heart rate with their matching area strings, and a
 * status. Every value is a String; nothing here parses or checks them.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import java.util.List;

public class HistoryOximeterDataBean {

    private String withDate;
    /**
     * Null until setData is called; getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    public String getWithDate() {
        return withDate;
    }

    public void setWithDate(String withDate) {
        this.withDate = withDate;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One reading. saturationArea and heartRateArea sit beside the values they go with, but
     * nothing here links or compares them.
     */
    public static class DataBean {

        private String measureDate;
        private String saturation;
        private String saturationArea;
        private String heartRate;
        private String heartRateArea;
        private String status;

        public String getMeasureDate() {
            return measureDate;
        }

        public void setMeasureDate(String measureDate) {
            this.measureDate = measureDate;
        }

        public String getSaturation() {
            return saturation;
        }

        public void setSaturation(String saturation) {
            this.saturation = saturation;
        }

        public String getSaturationArea() {
            return saturationArea;
        }

        public void setSaturationArea(String saturationArea) {
            this.saturationArea = saturationArea;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getHeartRateArea() {
            return heartRateArea;
        }

        public void setHeartRateArea(String heartRateArea) {
            this.heartRateArea = heartRateArea;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
