package com.galrenex.lifeguardian.business.service.model;

/**
 * Request without arguments; str, where set, is an empty array.
 */
public class MsgEmptyBean {

    private String[] str;

    public String[] getStr() {
        return str;
    }

    public void setStr(String[] str) {
        this.str = str;
    }
}
