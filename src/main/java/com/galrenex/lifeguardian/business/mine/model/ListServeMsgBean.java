package com.galrenex.lifeguardian.business.mine.model;

public class ListServeMsgBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
