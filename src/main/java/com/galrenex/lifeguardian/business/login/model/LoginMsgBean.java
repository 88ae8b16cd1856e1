/*
 * Holds the four strings of a password login, userName, password, deviceToken and currentVersion,
 * behind plain accessors. The password is stored as given, and nothing is checked or defaulted.
 */
package com.galrenex.lifeguardian.business.login.model;

public class LoginMsgBean {

    private String userName;
    private String password;
    /**
     * Device token and version travel with the credentials here, as they do in
     * GetMessageLoginMsgBean and GetOauthMsgBean.
     */
    private String deviceToken;
    private String currentVersion;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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
