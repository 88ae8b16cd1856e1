/*
 * Collects seven strings describing an order: subject, orderNumber, total, body, payType,
 * orderType and couponId. Each setter stores its value without checks, so the object holds
 * whatever was last set and null for anything never set.
 */
package com.galrenex.lifeguardian.business.service.model;

public class GetOrderInfoMsgBean {

    private String subject;
    private String orderNumber;
    /**
     * The total amount is a string; no rounding, currency handling or number check happens here.
     */
    private String total;
    private String body;
    private String payType;
    private String orderType;
    /**
     * Null while no coupon is set.
     */
    private String couponId;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
