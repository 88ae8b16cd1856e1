/*
 * Holds a single order number string, null until set, with a plain getter and setter and no
 * checks.
 */
package com.galrenex.lifeguardian.business.service.chat.model;

public class CustomOrderMsgBean {

    private String orderNumber;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
