/*
 * Mutable holder of the old and new mobile numbers, each with its own verification code.
 * PhoneBoundPresent.modifyPhone hands the whole bean to setBusinessData.
 */
package com.galrenex.lifeguardian.business.mine.model;

public class ModifyMobileMsgBean {

    private String oldMobile;
    private String oldVerifyCode;
    /**
     * modifyPhone reads the new number from here and keeps it, so the success callback can write
     * it to the local user record.
     */
    private String nwMobile;
    private String nwVerifyCode;

    public String getOldMobile() {
        return oldMobile;
    }

    public void setOldMobile(String oldMobile) {
        this.oldMobile = oldMobile;
    }

    public String getOldVerifyCode() {
        return oldVerifyCode;
    }

    public void setOldVerifyCode(String oldVerifyCode) {
        this.oldVerifyCode = oldVerifyCode;
    }

    public String getNwMobile() {
        return nwMobile;
    }

    public void setNwMobile(String nwMobile) {
        this.nwMobile = nwMobile;
    }

    public String getNwVerifyCode() {
        return nwVerifyCode;
    }

    public void setNwVerifyCode(String nwVerifyCode) {
        this.nwVerifyCode = nwVerifyCode;
    }
}
