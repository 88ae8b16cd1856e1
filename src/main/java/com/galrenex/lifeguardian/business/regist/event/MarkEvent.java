package com.galrenex.lifeguardian.business.regist.event;

/**
 * Event that carries the chosen marks as one string.
 */
public class MarkEvent {
    private String markStr;

    public String getMarkStr() {
        return markStr;
    }

    public void setMarkStr(String markStr) {
        this.markStr = markStr;
    }
}
