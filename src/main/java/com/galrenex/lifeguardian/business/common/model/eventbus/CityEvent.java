/*
 * Carries the picked city's code and name, with its latitude and longitude, to subscribers. The
 * fields have no checks, so unset coordinates read 0.0 and unset strings read null.
 */
package com.galrenex.lifeguardian.business.common.model.eventbus;

/**
 * Posted when a city is picked, with its code and location.
 */
public class CityEvent {

    private String cityCode;
    private String cityName;
    private double latitude;
    private double longitude;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
