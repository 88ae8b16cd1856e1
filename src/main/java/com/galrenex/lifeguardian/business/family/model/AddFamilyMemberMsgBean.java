/*
 * Holds a user name and password as plain strings for adding a family member; both start null and
 * are stored exactly as given.
 */
package com.galrenex.lifeguardian.business.family.model;

public class AddFamilyMemberMsgBean {

    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
