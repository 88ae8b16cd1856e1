/*
 * Holds one band history response: withDate and status strings and a list of DataBean records,
 * each with date, steps, kcal, mileage and four duration strings. Unlike the other DataBean
 * classes in this package, this one does not implement MultiItemEntity. It therefore reports no
 * item type and cannot be used directly as a row of a multi-type adapter.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import java.util.List;

public class HistoryGetBandDataBean {

    private String withDate;
    private String status;
    /**
     * Null until setData runs, so callers need a null check before iterating.
     */
    private List<DataBean> data;

    public String getWithDate() {
        return withDate;
    }

    public void setWithDate(String withDate) {
        this.withDate = withDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, so arithmetic on durations, steps, kcal or mileage needs parsing
     * first. An unset field is null, so that parsing must handle null.
     */
    public static class DataBean {

        private String date;
        private String deepDuration;
        private String kcal;
        private String mileage;
        private String shallowDuration;
        private String sleepDuration;
        private String steps;
        private String wakeupDuration;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDeepDuration() {
            return deepDuration;
        }

        public void setDeepDuration(String deepDuration) {
            this.deepDuration = deepDuration;
        }

        public String getKcal() {
            return kcal;
        }

        public void setKcal(String kcal) {
            this.kcal = kcal;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getShallowDuration() {
            return shallowDuration;
        }

        public void setShallowDuration(String shallowDuration) {
            this.shallowDuration = shallowDuration;
        }

        public String getSleepDuration() {
            return sleepDuration;
        }

        public void setSleepDuration(String sleepDuration) {
            this.sleepDuration = sleepDuration;
        }

        public String getSteps() {
            return steps;
        }

        public void setSteps(String steps) {
            this.steps = steps;
        }

        public String getWakeupDuration() {
            return wakeupDuration;
        }

        public void setWakeupDuration(String wakeupDuration) {
            this.wakeupDuration = wakeupDuration;
        }
    }

}
