/*
 * Mutable holder for a birthday value kept as an unparsed string; nothing here validates it.
 */
package com.galrenex.lifeguardian.business.mine.model;

public class UserBaseInfoBean {

    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
