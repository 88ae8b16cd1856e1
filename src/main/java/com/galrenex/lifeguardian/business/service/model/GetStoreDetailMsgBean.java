/*
 * Carries a single orgId string, null until set, with no checks in its setter.
 */
package com.galrenex.lifeguardian.business.service.model;

public class GetStoreDetailMsgBean {

    private String orgId;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
