/*
 * Holds the order number and an address id for confirming a custom order; both are plain strings
 * with no checks.
 */
package com.galrenex.lifeguardian.business.service.chat.model;

public class ConfirmCustomOrderMsgBean {

    private String orderNumber;
    private String addressId;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
