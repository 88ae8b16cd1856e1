/*
 * Request body that pairs a reminder detail id with its new status string.
 * MeasureNoticeListPresenter sets both fields and sends the bean through setBusinessData.
 */
package com.galrenex.lifeguardian.business.family.model;

public class SetUserMeasurementReminderDetailStatusMsgBean {

    private String reminderDetailId;
    /**
     * The status string is passed on as given by the caller. Nothing in this bean checks its
     * value.
     */
    private String reminderStatus;

    public String getReminderDetailId() {
        return reminderDetailId;
    }

    public void setReminderDetailId(String reminderDetailId) {
        this.reminderDetailId = reminderDetailId;
    }

    public String getReminderStatus() {
        return reminderStatus;
    }

    public void setReminderStatus(String reminderStatus) {
        this.reminderStatus = reminderStatus;
    }
}
