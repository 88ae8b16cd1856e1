/*
 * Request body that holds a single id string and nothing else.
 */
package com.galrenex.lifeguardian.business.mine.message.model;

public class KeepServiceMsgBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
