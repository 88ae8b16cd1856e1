/*
 * Holds one district's name and numeric code through plain getters and setters, with no validation
 * or derived values.
 */
package com.galrenex.lifeguardian.business.cityselection.model;

public class DistrictInfo {
    private String area_name;//区域名称
    private long area_number;//区域的code

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public long getArea_number() {
        return area_number;
    }

    public void setArea_number(long area_number) {
        this.area_number = area_number;
    }
}
