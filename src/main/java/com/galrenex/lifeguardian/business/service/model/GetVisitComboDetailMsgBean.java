/*
 * Holds one string id, null until setId is called; nothing here checks it.
 */
package com.galrenex.lifeguardian.business.service.model;

public class GetVisitComboDetailMsgBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
