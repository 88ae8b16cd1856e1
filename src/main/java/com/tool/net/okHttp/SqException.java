package com.tool.net.okHttp;

/**
 * A failed request with the code and message handed to the callback's onError.
 */
public class SqException extends Exception {

    private final int code;

    public SqException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
