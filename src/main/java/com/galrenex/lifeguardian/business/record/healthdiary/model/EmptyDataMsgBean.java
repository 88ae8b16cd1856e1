/*
 * Holds a String array that is stored and returned by reference, never copied.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

public class EmptyDataMsgBean {

    private String[] str;

    public String[] getStr() {
        return str;
    }

    public void setStr(String[] str) {
        this.str = str;
    }
}
