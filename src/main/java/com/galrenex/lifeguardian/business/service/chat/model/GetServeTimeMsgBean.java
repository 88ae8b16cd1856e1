/*
 * Carries one orgServeId string, set and read through plain accessors with no checks.
 */
package com.galrenex.lifeguardian.business.service.chat.model;

public class GetServeTimeMsgBean {

    private String orgServeId;

    public String getOrgServeId() {
        return orgServeId;
    }

    public void setOrgServeId(String orgServeId) {
        this.orgServeId = orgServeId;
    }
}
