package com.galrenex.lifeguardian.business.mine.message.model;

/**
 * Posted when the count of unread chat messages changed.
 */
public class ServiceUnReadMsgCountEvent {

    private int msgCount;

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
