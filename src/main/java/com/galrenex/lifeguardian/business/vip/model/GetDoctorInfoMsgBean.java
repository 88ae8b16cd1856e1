/*
 * Carries a single id string, null until setId runs.
 */
package com.galrenex.lifeguardian.business.vip.model;

public class GetDoctorInfoMsgBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
