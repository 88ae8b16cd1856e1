/*
 * Describes one measuring location: name, logo and banner images, a tag, address, phone number,
 * opening time, coordinates and the list of devices available there. Both this class and its
 * FreeMeasureDevicesBean elements implement Serializable. A whole entry can therefore be passed
 * where Serializable is required, provided the list object itself is serializable.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.model;

import java.io.Serializable;
import java.util.List;

public class FreeMeasureBean implements Serializable {

    private String name;
    private String logo;
    private String banner;
    private String tag;
    private String address;
    private String phoneNumber;
    private String openingTime;
    /**
     * Latitude and longitude are strings, so any map or distance code must parse them and handle
     * null or malformed text.
     */
    private String latitude;
    private String longitude;
    /**
     * Null until set, and stored by reference, so changes to the caller's list show through
     * getDevices.
     */
    private List<FreeMeasureDevicesBean> devices;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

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

    public List<FreeMeasureDevicesBean> getDevices() {
        return devices;
    }

    public void setDevices(List<FreeMeasureDevicesBean> devices) {
        this.devices = devices;
    }
}
