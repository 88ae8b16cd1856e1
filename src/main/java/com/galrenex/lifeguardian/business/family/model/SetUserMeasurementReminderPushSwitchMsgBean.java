/*
 * Pairs a userId with the desired push switch value, both as strings; the bean does not restrict
 * the switch to any set of values.
 */
package com.galrenex.lifeguardian.business.family.model;

public class SetUserMeasurementReminderPushSwitchMsgBean {

    private String userId;
    private String pushSwitch;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPushSwitch() {
        return pushSwitch;
    }

    public void setPushSwitch(String pushSwitch) {
        this.pushSwitch = pushSwitch;
    }
}
