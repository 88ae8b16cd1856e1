/*
 * Pairs a display name with an area code, the form the city lists' adapters show; the empty
 * constructor leaves the code 0 and the name null.
 */
package com.galrenex.lifeguardian.business.cityselection.model;

public class TempAreaInfo {

    private String name;
    private long areaCode;

    public TempAreaInfo() {
    }

    public TempAreaInfo(String name, long areaCode) {
        this.name = name;
        this.areaCode = areaCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(long areaCode) {
        this.areaCode = areaCode;
    }
}
