/*
 * Holds one text string, null until setText is called.
 */
package com.galrenex.lifeguardian.business.order.model;

public class OrderLongClickItemBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
