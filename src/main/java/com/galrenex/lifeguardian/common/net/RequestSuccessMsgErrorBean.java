package com.galrenex.lifeguardian.common.net;

/**
 * The common part of every server reply: a msg set on errors and on empty results, and the
 * status code (e.g. "200", "401").
 */
public class RequestSuccessMsgErrorBean {

    private String msg;
    private String status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
