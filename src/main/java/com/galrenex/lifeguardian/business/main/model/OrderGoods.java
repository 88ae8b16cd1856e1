/*
 * Holds two strings, goodName and goodSn, read and written only through the plain accessors below;
 * neither is checked, trimmed or given a default.
 */
package com.galrenex.lifeguardian.business.main.model;

/**
 * One goods line of a mall order.
 */
public class OrderGoods {

    private String goodName;
    private String goodSn;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodSn() {
        return goodSn;
    }

    public void setGoodSn(String goodSn) {
        this.goodSn = goodSn;
    }
}
