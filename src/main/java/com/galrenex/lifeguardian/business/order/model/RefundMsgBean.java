/*
 * Holds a refund cause and an order id as plain mutable strings, with getters and setters and no
 * checks or logic.
 */
package com.galrenex.lifeguardian.business.order.model;

public class RefundMsgBean {

    private String cause;
    private String orderId;

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
