/*
 * Request body naming the mobile number a verify code goes to, plus a type string, both stored
 * unchecked.
 */
package com.galrenex.lifeguardian.business.mine.model;

public class SendVerifyCodeMsgBean {

    private String mobile;
    private String type;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
