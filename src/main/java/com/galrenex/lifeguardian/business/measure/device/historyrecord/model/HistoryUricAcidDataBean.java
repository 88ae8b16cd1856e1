/*
 * Models a uric-acid history response with the same shape as the urinalysis one: an outer status
 * and date wrapper around a list of records. Each record holds a single UA value with its status
 * and range, plus two display-only tv_ strings, and reports a fixed item type for a multi-item
 * adapter. All fields are unvalidated strings.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HistoryUricAcidDataBean {

    /**
     * Status for the whole response, separate from each record's own status.
     */
    private String status;
    /**
     * Stored as the given reference, without copying. It is null until setData runs.
     */
    private String withDate;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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
     * One uric-acid measurement that can be given directly to a multi-item adapter.
     */
    public static class DataBean implements MultiItemEntity {

        private String measureDate;/* 测量日期 */
        private String UA;/* UA 血尿酸 */
        private String UAStatus;/* UA 状态 */
        /**
         * Range text for UA. The class does not compare UA against it; UAStatus is whatever the
         * caller sets.
         */
        private String UAArea;/* UA 范围 */
        private String status;

        /**
         * Display-only time and status strings. The class does not derive them from measureDate or
         * UAStatus.
         */
        private String tv_timedhm;/*测量的时间用时分中文符号*/
        private String tv_nomal;/*正常*/

        public String getTv_nomal() {
            return tv_nomal;
        }

        public void setTv_nomal(String tv_nomal) {
            this.tv_nomal = tv_nomal;
        }

        public String getTv_timedhm() {
            return tv_timedhm;
        }

        public void setTv_timedhm(String tv_timedhm) {
            this.tv_timedhm = tv_timedhm;
        }

        public String getUA() {
            return UA;
        }

        public void setUA(String UA) {
            this.UA = UA;
        }

        public String getUAStatus() {
            return UAStatus;
        }

        public void setUAStatus(String UAStatus) {
            this.UAStatus = UAStatus;
        }

        public String getUAArea() {
            return UAArea;
        }

        public void setUAArea(String UAArea) {
            this.UAArea = UAArea;
        }

        public String getMeasureDate() {
            return measureDate;
        }

        public void setMeasureDate(String measureDate) {
            this.measureDate = measureDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the fixed view type 2 that this row shares with the other history beans.
         */
        @Override
        public int getItemType() {
            return 2;
        }
    }
}
