/*
 * Holds a single loginToken string; it has the same shape as GetScanLoginMsgBean but is a separate
 * type.
 */
package com.galrenex.lifeguardian.business.main.model;

public class ScanResultDataBean {

    private String loginToken;

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }
}
