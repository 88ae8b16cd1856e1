/*
 * Carries longitude and latitude as strings; nothing here parses or range-checks them, so they
 * stay exactly as set.
 */
package com.galrenex.lifeguardian.business.service.model;

public class IndexMsgBean {

    private String longitude;
    private String latitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
