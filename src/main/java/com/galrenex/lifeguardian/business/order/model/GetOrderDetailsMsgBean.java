/*
 * Mutable holder for one order id, kept as a string with no checks.
 */
package com.galrenex.lifeguardian.business.order.model;

public class GetOrderDetailsMsgBean {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
