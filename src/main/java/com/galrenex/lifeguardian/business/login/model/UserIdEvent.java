package com.galrenex.lifeguardian.business.login.model;

/**
 * Posted after a login or account switch with the now current userId.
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
