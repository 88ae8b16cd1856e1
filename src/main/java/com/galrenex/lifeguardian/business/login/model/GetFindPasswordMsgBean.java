/*
 * Carries three strings, mobile, verifyCode and password, set and read through plain accessors
 * with no checking, trimming or defaults; a field never set reads as null.
 */
package com.galrenex.lifeguardian.business.login.model;

public class GetFindPasswordMsgBean {

    private String mobile;
    private String verifyCode;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
