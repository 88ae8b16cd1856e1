/*
 * Request holder for a user id, a date and a terminal type, all plain strings with getters and
 * setters and no checks.
 */
package com.galrenex.lifeguardian.business.record.healthdata.model;

public class GetHealthMsgBean {
    private String userId;

    private String withDate;

    private String terminalType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWithDate() {
        return withDate;
    }

    public void setWithDate(String withDate) {
        this.withDate = withDate;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
