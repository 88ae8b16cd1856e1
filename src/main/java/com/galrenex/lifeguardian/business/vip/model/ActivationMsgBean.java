/*
 * Carries a number and a serPackageId as two plain strings that can be set at construction or
 * later.
 */
package com.galrenex.lifeguardian.business.vip.model;

public class ActivationMsgBean {

    private String number;
    private String serPackageId;

    /**
     * The no-argument form leaves both fields null so setters can fill them.
     */
    public ActivationMsgBean() {
    }

    /**
     * Arguments go in field order, number first and then serPackageId; swapping them still
     * compiles because both are Strings.
     */
    public ActivationMsgBean(String number, String serPackageId) {
        this.number = number;
        this.serPackageId = serPackageId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSerPackageId() {
        return serPackageId;
    }

    public void setSerPackageId(String serPackageId) {
        this.serPackageId = serPackageId;
    }
}
