/*
 * Holds a withDate string and a list of DataBean rows. Each row keeps a measureDate, a status, and
 * three readings, systolic, diastolic and heartRate, each paired with its own Area string. All
 * values are strings with no parsing or checks, so any numeric use needs conversion by the caller.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import java.util.List;

public class HistoryBloodPressureMeterDataBean {

    /**
     * Sits beside the list, so it belongs to the whole response rather than to one row; each row
     * still carries its own measureDate.
     */
    private String withDate;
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

    public static class DataBean {

        private String measureDate;
        /**
         * Each reading and its Area partner are independent fields, and setting one leaves the
         * other untouched, so keep them in step when filling a row.
         */
        private String systolic;
        private String systolicArea;
        private String diastolic;
        private String diastolicArea;
        private String heartRate;
        private String heartRateArea;
        private String status;

        public String getMeasureDate() {
            return measureDate;
        }

        public void setMeasureDate(String measureDate) {
            this.measureDate = measureDate;
        }

        public String getSystolic() {
            return systolic;
        }

        public void setSystolic(String systolic) {
            this.systolic = systolic;
        }

        public String getSystolicArea() {
            return systolicArea;
        }

        public void setSystolicArea(String systolicArea) {
            this.systolicArea = systolicArea;
        }

        public String getDiastolic() {
            return diastolic;
        }

        public void setDiastolic(String diastolic) {
            this.diastolic = diastolic;
        }

        public String getDiastolicArea() {
            return diastolicArea;
        }

        public void setDiastolicArea(String diastolicArea) {
            this.diastolicArea = diastolicArea;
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
