/*
 * Carries the userName to query, stored as given and null until set.
 */
package com.galrenex.lifeguardian.business.family.model;

public class QueryUserListMsgBean {

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
