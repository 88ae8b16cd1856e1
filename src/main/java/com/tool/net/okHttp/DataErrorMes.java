package com.tool.net.okHttp;

/**
 * Error part of a reply read by GenericsCallback: err (0 or -1 when none) and its message.
 */
public class DataErrorMes {

    private int err = -1;
    private String msg;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
