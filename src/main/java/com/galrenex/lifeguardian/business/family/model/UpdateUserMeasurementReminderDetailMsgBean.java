/*
 * Carries the edited values of one existing reminder: time, repeat cycle, devices and status,
 * keyed by reminderDetailId. Unlike the add bean it has no userId, so reminderDetailId is the only
 * identifier it carries.
 */
package com.galrenex.lifeguardian.business.family.model;

public class UpdateUserMeasurementReminderDetailMsgBean {

    private String reminderTime;
    private String repeatCycle;
    private String devices;
    private String reminderStatus;
    /**
     * Null until set; a request built without it carries no identifier at all.
     */
    private String reminderDetailId;

    public String getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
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
