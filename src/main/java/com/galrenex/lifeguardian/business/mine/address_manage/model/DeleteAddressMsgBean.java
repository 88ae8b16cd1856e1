/*
 * Carries the id of the address to delete; it is null until setId is called.
 */
package com.galrenex.lifeguardian.business.mine.address_manage.model;

public class DeleteAddressMsgBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
