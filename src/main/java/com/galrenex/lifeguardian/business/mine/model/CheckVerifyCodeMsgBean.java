/*
 * Request body pairing a mobile number with the verify code entered for it, plus a type string.
 * All three are plain strings with no check on format or length.
 */
package com.galrenex.lifeguardian.business.mine.model;

public class CheckVerifyCodeMsgBean {

    private String mobile;
    private String verifyCode;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
