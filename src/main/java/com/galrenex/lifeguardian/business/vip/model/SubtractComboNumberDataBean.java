/*
 * Holds a single status string, stored and returned as given.
 */
package com.galrenex.lifeguardian.business.vip.model;

public class SubtractComboNumberDataBean {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
