package com.galrenex.lifeguardian.business.regist.model;

public class RegisterMsgBean {

    private String verifyCode;

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
