/*
 * Wraps a list of DataBean entries. Each entry pairs an activeRecord string with an autoRecord
 * list of AutoRecordBean entries holding rhythmId, rhythmName and count.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import java.util.List;

public class GetEcgWithDateDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String activeRecord;
        /**
         * Stored and returned by reference, and null until set.
         */
        private List<AutoRecordBean> autoRecord;

        public String getActiveRecord() {
            return activeRecord;
        }

        public void setActiveRecord(String activeRecord) {
            this.activeRecord = activeRecord;
        }

        public List<AutoRecordBean> getAutoRecord() {
            return autoRecord;
        }

        public void setAutoRecord(List<AutoRecordBean> autoRecord) {
            this.autoRecord = autoRecord;
        }

        public static class AutoRecordBean {

            private String rhythmId;
            private String rhythmName;
            /**
             * count is a string, so summing or comparing counts needs a parse first that copes
             * with null or non-numeric values.
             */
            private String count;

            public String getRhythmId() {
                return rhythmId;
            }

            public void setRhythmId(String rhythmId) {
                this.rhythmId = rhythmId;
            }

            public String getRhythmName() {
                return rhythmName;
            }

            public void setRhythmName(String rhythmName) {
                this.rhythmName = rhythmName;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
