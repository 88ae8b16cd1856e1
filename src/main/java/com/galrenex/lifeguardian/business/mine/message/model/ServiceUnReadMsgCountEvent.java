package com.galrenex.lifeguardian.business.mine.message.model;

/**
 * Posted by ImHelper with the current number of unread chat messages.
 */
public class ServiceUnReadMsgCountEvent {
    private int msgCount;

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
