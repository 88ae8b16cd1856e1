package com.galrenex.lifeguardian.business.main.model;

public class PhysicalMainMsgBean {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
