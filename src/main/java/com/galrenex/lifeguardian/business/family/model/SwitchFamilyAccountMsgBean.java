/*
 * Carries the target userId, a deviceToken and a currentVersion string for switching family
 * accounts. All three are free text and null until set, and none is checked against the others.
 */
package com.galrenex.lifeguardian.business.family.model;

public class SwitchFamilyAccountMsgBean {

    private String userId;
    private String deviceToken;
    private String currentVersion;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }
}
