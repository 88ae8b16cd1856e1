/*
 * Holds four strings, verifyCode, deviceToken, currentVersion and mobile, each set and read
 * through plain accessors; nothing is validated or defaulted, so unset fields read as null.
 */
package com.galrenex.lifeguardian.business.login.model;

public class GetMessageLoginMsgBean {

    private String verifyCode;
    private String deviceToken;
    /**
     * A string, not a number, so any version text passes through unchanged.
     */
    private String currentVersion;
    private String mobile;

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
