/*
 * Describes one entry with title, common and other strings plus a light flag; light defaults to
 * false, so an entry stays unlit until setLight(true) is called.
 */
package com.galrenex.lifeguardian.business.order.model;

public class OrderRefundProcessRcyBean {

    private String title;
    /**
     * common and other are separate free-text fields; neither is derived from title.
     */
    private String common;
    private String other;
    private boolean light;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }
}
