/*
 * Holds the old and new password strings together as two plain fields with accessors; nothing here
 * checks or compares them.
 */
package com.galrenex.lifeguardian.business.mine.setting.model;

public class ModifyPwsBean {

    private String nwPsw;
    private String oldPsw;

    public String getNwPsw() {
        return nwPsw;
    }

    public void setNwPsw(String nwPsw) {
        this.nwPsw = nwPsw;
    }

    public String getOldPsw() {
        return oldPsw;
    }

    public void setOldPsw(String oldPsw) {
        this.oldPsw = oldPsw;
    }
}
