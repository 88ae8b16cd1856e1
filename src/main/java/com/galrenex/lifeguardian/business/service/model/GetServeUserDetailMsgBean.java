/*
 * Carries a userId and a userCode, two separate strings that nothing links; both are null until
 * set and stored unchecked.
 */
package com.galrenex.lifeguardian.business.service.model;

public class GetServeUserDetailMsgBean {

    private String userId;
    private String userCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
