/*
 * Holds a single combo id, readable and writable, as a request message.
 */
package com.galrenex.lifeguardian.business.vip.model;

public class GetComboMsgBean {

    private String comboId;

    public String getComboId() {
        return comboId;
    }

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }
}
