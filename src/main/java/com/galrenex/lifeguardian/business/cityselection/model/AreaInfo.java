/*
 * Plain holder of a province, city and area, each given as a numeric code with its name. The
 * setters do no checking, so unset codes read as 0 and unset names as null.
 */
package com.galrenex.lifeguardian.business.cityselection.model;

public class AreaInfo {

    /**
     * Codes are long, so values beyond int range fit.
     */
    private long province_number;
    private String province_name;
    private long city_number;
    private String city_name;
    private long area_number;
    private String area_name;

    public long getProvince_number() {
        return province_number;
    }

    public void setProvince_number(long province_number) {
        this.province_number = province_number;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public long getCity_number() {
        return city_number;
    }

    public void setCity_number(long city_number) {
        this.city_number = city_number;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public long getArea_number() {
        return area_number;
    }

    public void setArea_number(long area_number) {
        this.area_number = area_number;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
