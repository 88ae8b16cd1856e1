/*
 * Holds a string array. The getter and setter pass the same array reference, without copying.
 */
package com.galrenex.lifeguardian.business.mine.model;

public class UserServeListBean {

    private String[] object;

    public String[] getObject() {
        return object;
    }

    public void setObject(String[] object) {
        this.object = object;
    }

}
