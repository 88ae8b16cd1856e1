/*
 * Mutable holder for the single order id that an order deletion request carries.
 */
package com.galrenex.lifeguardian.business.order.model;

public class DeleteOrderMsgBean {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
