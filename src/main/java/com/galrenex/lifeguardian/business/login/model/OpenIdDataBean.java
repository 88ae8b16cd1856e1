/*
 * Holds client_id and openid strings; client_id has both accessors, while openid can only be read
 * here.
 */
package com.galrenex.lifeguardian.business.login.model;

public class OpenIdDataBean {

    private String client_id;
    private String openid;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getOpenid() {
        return openid;
    }
}
