/*
 * Holds orgId, orgName and logo as strings. Unlike LessonServeBean.OrgBean, which has the same
 * fields, it is not Serializable, so putSerializable does not accept it.
 */
package com.galrenex.lifeguardian.business.service.model;

public class OrgBean {

    private String orgId;
    private String orgName;
    private String logo;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
