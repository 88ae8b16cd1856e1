/*
 * Carries the single code string that InvitationCodeFragment reads from its input field and
 * submits through addBusinessData.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.model;

public class AddSMSInvitationCodeMsgBean {

    private String invicationCode;

    public String getInvicationCode() {
        return invicationCode;
    }

    public void setInvicationCode(String invicationCode) {
        this.invicationCode = invicationCode;
    }
}
