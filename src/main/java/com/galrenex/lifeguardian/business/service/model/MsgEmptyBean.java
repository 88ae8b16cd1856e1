package com.galrenex.lifeguardian.business.service.model;

public class MsgEmptyBean {

    private String[] str;

    public String[] getStr() {
        return str;
    }

    public void setStr(String[] str) {
        this.str = str;
    }
}
