/*
 * Pairs an orderId with a couponId, both strings and null until set; nothing here checks that
 * either is present.
 */
package com.galrenex.lifeguardian.business.service.model;

public class PayByCouponMsgBean {

    private String orderId;
    private String couponId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
