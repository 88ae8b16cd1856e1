/*
 * Holds a single URL string, written through setLastedUrl and read through getLastUrl.
 */
package com.galrenex.lifeguardian.business.login.model;

public class GetOpenIdMsg {

    private String lastUrl;

    public String getLastUrl() {
        return lastUrl;
    }

    public void setLastedUrl(String lastedUrl) {
        this.lastUrl = lastedUrl;
    }
}
