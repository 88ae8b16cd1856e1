/*
 * Pairs a userId with a recordDate, both plain strings stored as given with no format or null
 * checks.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

public class GetDietDetailMsgBean {

    private String userId;
    private String recordDate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
}
