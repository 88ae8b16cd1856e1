package com.galrenex.lifeguardian.business.common.model;

/**
 * Request bean naming one record by id, to fetch, tick or delete it.
 */
public class GetOrDelMsgBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
