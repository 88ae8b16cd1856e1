/*
 * Pairs an orderId with a payType, both plain strings; payType is not checked against any set of
 * values here.
 */
package com.galrenex.lifeguardian.business.vip.model;

public class VipOrderInfoMsgBean {

    private String orderId;
    private String payType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
