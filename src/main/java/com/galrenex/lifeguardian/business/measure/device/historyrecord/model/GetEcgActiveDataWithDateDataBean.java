/*
 * Wraps a list of DataBean entries. Each entry holds image, measureDate and heartRate strings and
 * a tags list of strings.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import java.util.List;

public class GetEcgActiveDataWithDateDataBean {

    /**
     * This is null until setData runs, so callers must tell a null list apart from an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String image;
        private String measureDate;
        private String heartRate;
        /**
         * Like the outer list, tags is stored and returned by reference, so a caller's edits
         * change this entry directly.
         */
        private List<String> tags;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMeasureDate() {
            return measureDate;
        }

        public void setMeasureDate(String measureDate) {
            this.measureDate = measureDate;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }
}
