/*
 * Mutable holder for one string id, read and written through its getter and setter.
 */
package com.galrenex.lifeguardian.business.mine.model;

public class SingleInspectionReportMsgBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
