/*
 * Pairs a package id with the id of one item inside it; both start null until set.
 */
package com.galrenex.lifeguardian.business.vip.model;

public class SubtractComboNumberMsgBean {

    private String comboId;
    private String comboItemId;

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }

    public String getComboId() {
        return comboId;
    }

    public String getComboItemId() {
        return comboItemId;
    }

    /**
     * Returns the bean so further calls can be chained after it.
     */
    public SubtractComboNumberMsgBean setComboItemId(String comboItemId) {
        this.comboItemId = comboItemId;
        return this;
    }
}
