/*
 * Holds registration input: verification code, user name, password and parentId, all strings
 * passed through unchanged.
 */
package com.galrenex.lifeguardian.business.regist.model;

public class RegisterMsgBean {

    /**
     * No field is validated here, so null or empty values reach whoever reads the bean.
     */
    private String verifyCode;
    private String userName;
    private String password;
    private String parentId;

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
