package com.galrenex.lifeguardian.business.login.model;

/**
 * Posted on EventBus when a user id is logged in or switched to; the DAO managers take it up.
 */
public class UserIdEvent {
    private String userId;

    public UserIdEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
