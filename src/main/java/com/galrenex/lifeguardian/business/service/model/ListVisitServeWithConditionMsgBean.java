/*
 * Holds a visit service list query: latitude and longitude, pageIndex and pageSize, and priceArea,
 * type, name, distanceArea, cityAreaCode, sortValue and code. It is the widest of the list
 * queries, adding location and area fields to the consult query's fields. Every field is a string,
 * null until set; nothing here parses, defaults or validates any of them.
 */
package com.galrenex.lifeguardian.business.service.model;

public class ListVisitServeWithConditionMsgBean {

    /**
     * Coordinates are strings, so their text format is up to the caller; nothing here checks their
     * range.
     */
    private String latitude;
    private String longitude;
    /**
     * Paging is string-valued as in the other list queries; an index that was never set stays
     * null.
     */
    private String pageIndex;
    private String pageSize;
    private String priceArea;
    private String type;
    private String name;
    /**
     * distanceArea and cityAreaCode appear only in this query among the list queries here.
     */
    private String distanceArea;
    private String cityAreaCode;
    private String sortValue;
    private String code;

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

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPriceArea() {
        return priceArea;
    }

    public void setPriceArea(String priceArea) {
        this.priceArea = priceArea;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistanceArea() {
        return distanceArea;
    }

    public void setDistanceArea(String distanceArea) {
        this.distanceArea = distanceArea;
    }

    public String getCityAreaCode() {
        return cityAreaCode;
    }

    public void setCityAreaCode(String cityAreaCode) {
        this.cityAreaCode = cityAreaCode;
    }

    public String getSortValue() {
        return sortValue;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
