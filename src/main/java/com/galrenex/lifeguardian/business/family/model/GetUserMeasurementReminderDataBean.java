/*
 * Wraps a list of DataBean entries, each carrying the SMS and push switch states for measurement
 * reminders as strings.
 */
package com.galrenex.lifeguardian.business.family.model;

import java.util.List;

public class GetUserMeasurementReminderDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both switches are strings rather than booleans, so callers compare text values and must
         * handle null when a switch is unset.
         */
        private String smsSwitch;
        private String pushSwitch;

        public String getSmsSwitch() {
            return smsSwitch;
        }

        public void setSmsSwitch(String smsSwitch) {
            this.smsSwitch = smsSwitch;
        }

        public String getPushSwitch() {
            return pushSwitch;
        }

        public void setPushSwitch(String pushSwitch) {
            this.pushSwitch = pushSwitch;
        }
    }
}
