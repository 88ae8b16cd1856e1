/*
 * Pairs a userId with the desired SMS switch value. As in the push variant, the switch is free
 * text and null until set.
 */
package com.galrenex.lifeguardian.business.family.model;

public class SetUserMeasurementReminderSmsSwitchMsgBean {

    private String userId;
    private String smsSwitch;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSmsSwitch() {
        return smsSwitch;
    }

    public void setSmsSwitch(String smsSwitch) {
        this.smsSwitch = smsSwitch;
    }
}
