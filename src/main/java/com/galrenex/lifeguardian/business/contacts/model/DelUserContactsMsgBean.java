/*
 * Request body naming a contact to delete by its id.
 */
package com.galrenex.lifeguardian.business.contacts.model;

public class DelUserContactsMsgBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
