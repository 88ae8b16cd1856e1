package com.galrenex.lifeguardian.business.family.model;

/**
 * Posted when the user's data changed (account switched, profile or bound phone edited).
 */
public class UserEvent {

    private String phoneNum;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
