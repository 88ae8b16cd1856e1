/*
 * Collects one measurement reminder's time, owner userId, repeat cycle, devices and status as five
 * strings with plain accessors.
 */
package com.galrenex.lifeguardian.business.family.model;

public class AddUserMeasurementReminderDetailMsgBean {

    private String reminderTime;
    private String userId;
    /**
     * Kept as a single string; whatever it encodes for several days or devices is decided by
     * callers, not here.
     */
    private String repeatCycle;
    private String devices;
    /**
     * Null unless set, so an unset status stays distinct from every string value.
     */
    private String reminderStatus;

    public String getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
}
