/*
 * Collects the seven strings of an OAuth sign-in: the account's uId, name, photoUrl, oauthType and
 * openId, plus deviceToken and currentVersion. They sit behind plain accessors with no validation.
 */
package com.galrenex.lifeguardian.business.login.model;

public class GetOauthMsgBean {

    private String uId;
    private String name;
    private String photoUrl;
    private String oauthType;
    private String openId;
    private String deviceToken;
    private String currentVersion;

    /**
     * Named getuId and setuId after the field uId; under JavaBean naming the property derived from
     * these accessors stays uId.
     */
    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getOauthType() {
        return oauthType;
    }

    public void setOauthType(String oauthType) {
        this.oauthType = oauthType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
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
