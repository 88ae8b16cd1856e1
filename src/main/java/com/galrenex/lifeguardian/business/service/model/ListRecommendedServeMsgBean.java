/*
 * Carries latitude and longitude as strings, the same pair as IndexMsgBean in the opposite field
 * order; neither is parsed here.
 */
package com.galrenex.lifeguardian.business.service.model;

public class ListRecommendedServeMsgBean {

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
