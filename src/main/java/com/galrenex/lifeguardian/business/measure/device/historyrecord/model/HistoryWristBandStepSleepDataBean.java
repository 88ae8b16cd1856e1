/*
 * Models the wristband history response: an outer status and date wrapper around daily records
 * that combine step and sleep figures. The step fields match HistoryWristBandStepRcyBean, and the
 * duration fields match HistoryWristBandSleepRcyBean, which keeps each duration as separate hour
 * and minute strings. The record type does not implement MultiItemEntity, so it cannot be used as
 * an adapter row directly.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import java.util.List;

public class HistoryWristBandStepSleepDataBean {

    /**
     * Status for the whole response.
     */
    private String status;
    private String withDate;
    /**
     * Holds the list reference as set, without copying. It is null until setData is called.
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
     * One day's wristband figures, all as unparsed strings in whatever units the source provides.
     */
    public static class DataBean {

        private String date;/* 测量日期 */
        private String mileage;/* 里程 */
        private String steps;/* 步数 */
        /**
         * The deep, shallow and wakeup durations are held alongside sleepDuration; the class does
         * not check that the three add up to the total.
         */
        private String deepDuration;/* 深睡 */
        private String shallowDuration;/* 浅睡 */
        private String sleepDuration;/* 睡眠 */
        private String kcal;/* 卡路里 */
        private String wakeupDuration;/* 苏醒 */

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
