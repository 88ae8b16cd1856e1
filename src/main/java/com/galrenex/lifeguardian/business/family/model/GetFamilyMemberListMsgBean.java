/*
 * Holds a string array under str; the setter keeps the caller's array itself, not a copy.
 */
package com.galrenex.lifeguardian.business.family.model;

public class GetFamilyMemberListMsgBean {

    private String[] str;

    public String[] getStr() {
        return str;
    }

    public void setStr(String[] str) {
        this.str = str;
    }
}
