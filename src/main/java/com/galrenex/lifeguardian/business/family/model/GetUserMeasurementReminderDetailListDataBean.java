/*
 * Wraps a list of reminder detail entries, each holding time, date type, repeat cycle, devices,
 * status and a reminderDetailId, all as strings. UpdateUserMeasurementReminderDetailMsgBean has
 * the same reminderDetailId and four of these fields, but no dateType.
 */
package com.galrenex.lifeguardian.business.family.model;

import java.util.List;

public class GetUserMeasurementReminderDetailListDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String reminderTime;
        /**
         * Only this list entry has dateType; neither the add bean nor the update reminder bean
         * carries it.
         */
        private String dateType;
        private String repeatCycle;
        private String devices;
        private String reminderStatus;
        /**
         * Null until set. The add bean has no such field and carries userId instead.
         */
        private String reminderDetailId;

        public String getReminderTime() {
            return reminderTime;
        }

        public void setReminderTime(String reminderTime) {
            this.reminderTime = reminderTime;
        }

        public String getDateType() {
            return dateType;
        }

        public void setDateType(String dateType) {
            this.dateType = dateType;
        }

        public String getRepeatCycle() {
            return repeatCycle;
        }

        public void setRepeatCycle(String repeatCycle) {
            this.repeatCycle = repeatCycle;
        }

        public String getDevices() {
            return devices;
        }

        public void setDevices(String devices) {
            this.devices = devices;
        }

        public String getReminderStatus() {
            return reminderStatus;
        }

        public void setReminderStatus(String reminderStatus) {
            this.reminderStatus = reminderStatus;
        }

        public String getReminderDetailId() {
            return reminderDetailId;
        }

        public void setReminderDetailId(String reminderDetailId) {
            this.reminderDetailId = reminderDetailId;
        }
    }
}
