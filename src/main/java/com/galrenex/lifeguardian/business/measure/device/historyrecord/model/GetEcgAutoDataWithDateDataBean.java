/*
 * Wraps a list of DataBean entries. Each entry has a meaning string, reason and remedy string
 * lists, and a record list of RecordBean entries holding image, measureDate and heartRate strings.
 * Callers reach a record through two levels: the outer data list, then that entry's record list.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import java.util.List;

public class GetEcgAutoDataWithDateDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String meaning;
        private List<String> reason;
        private List<String> remedy;
        /**
         * Records sit under their DataBean, so one meaning, reason and remedy set applies to every
         * record in the same entry.
         */
        private List<RecordBean> record;

        public String getMeaning() {
            return meaning;
        }

        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }

        public List<String> getReason() {
            return reason;
        }

        public void setReason(List<String> reason) {
            this.reason = reason;
        }

        public List<String> getRemedy() {
            return remedy;
        }

        public void setRemedy(List<String> remedy) {
            this.remedy = remedy;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        /**
         * Has the same three string fields as the active-data DataBean, without tags.
         */
        public static class RecordBean {

            private String image;
            private String measureDate;
            private String heartRate;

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
        }
    }
}
