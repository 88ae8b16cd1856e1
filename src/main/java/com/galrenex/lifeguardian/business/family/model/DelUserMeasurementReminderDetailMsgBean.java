/*
 * Holds the one reminder detail id that MeasureNoticeListPresenter sends with its delete-reminder
 * request.
 */
package com.galrenex.lifeguardian.business.family.model;

public class DelUserMeasurementReminderDetailMsgBean {

    private String reminderDetailId;

    public String getReminderDetailId() {
        return reminderDetailId;
    }

    public void setReminderDetailId(String reminderDetailId) {
        this.reminderDetailId = reminderDetailId;
    }
}
