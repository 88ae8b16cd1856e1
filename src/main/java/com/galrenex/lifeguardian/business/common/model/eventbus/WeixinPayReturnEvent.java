package com.galrenex.lifeguardian.business.common.model.eventbus;

/**
 * WeChat Pay's answer, posted by WXPayEntryActivity: the response's error code, 0 when paid.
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
