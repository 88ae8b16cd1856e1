/*
 * Pairs each known server error with a numeric code and a message. Both setters are private, so
 * the values fixed at construction cannot be changed from outside.
 */
package com.galrenex.lifeguardian.common.net;

public enum NetErrorCode {

    PARAM_ERR(400, "参数丢失"),
    USER_NOT_FOUND(404, "用户不存在"),
    TOKEN_ERR(401, "token不正确或过期"),
    SERVICE_ERR(500, "服务器错误"),
    REPEAT_REQUEST(170802, "重复请求")
    ;

    private NetErrorCode(int code, String msg) {
        setCode(code);
        setMsg(msg);
    }

    private int code;

    String msg;

    public int getCode() {
        return code;
    }

    private void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    private void setMsg(String msg) {
        this.msg = msg;
    }
}
