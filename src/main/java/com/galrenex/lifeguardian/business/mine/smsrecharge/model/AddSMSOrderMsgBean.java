/*
 * Holds an order's number as a string, with no parsing or range check.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.model;

public class AddSMSOrderMsgBean {

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
