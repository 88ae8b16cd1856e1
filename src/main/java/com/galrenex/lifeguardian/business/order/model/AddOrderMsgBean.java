/*
 * Mutable holder for the six string values an order request carries: user id, address id, id,
 * code, count and charge mode.
 */
package com.galrenex.lifeguardian.business.order.model;

public class AddOrderMsgBean {

    private String userId;
    private String addressId;
    private String id;
    private String code;
    /**
     * count is a string, so no numeric or range check applies and a caller must supply the
     * quantity in text form.
     */
    private String count;
    /**
     * chargeMode is free text here; this class does not restrict it to any set of values.
     */
    private String chargeMode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }
}
