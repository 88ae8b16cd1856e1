/*
 * Pairs a reason string with a select flag that starts false; nothing here stops several entries
 * from being selected together.
 */
package com.galrenex.lifeguardian.business.order.model;

public class OrderRefundsApplyRcyBean {

    private String reason;
    private boolean select;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
