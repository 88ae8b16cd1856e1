/*
 * Carries the userId whose reminder details are requested; it is null until set.
 */
package com.galrenex.lifeguardian.business.family.model;

public class GetUserMeasurementReminderDetailListMsgBean {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
