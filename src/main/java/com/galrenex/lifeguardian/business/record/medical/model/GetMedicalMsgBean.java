/*
 * Pairs a numeric id with a userId string.
 */
package com.galrenex.lifeguardian.business.record.medical.model;

public class GetMedicalMsgBean {

    /**
     * As a primitive int, id reads 0 when never set, never null.
     */
    private int id;
    private String userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
