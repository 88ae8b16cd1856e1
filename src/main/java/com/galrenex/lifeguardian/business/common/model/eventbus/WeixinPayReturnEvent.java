package com.galrenex.lifeguardian.business.common.model.eventbus;

/**
 * Posted by the WeChat pay callback with its result code; 0 means paid.
 */
public class WeixinPayReturnEvent {

    private int code;

    public WeixinPayReturnEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
