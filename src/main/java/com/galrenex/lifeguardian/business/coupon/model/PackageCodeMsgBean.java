/*
 * Pairs a code with a businessId as two plain strings, both null until set and never checked or
 * trimmed.
 */
package com.galrenex.lifeguardian.business.coupon.model;

public class PackageCodeMsgBean {

    private String code;
    private String businessId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
