/*
 * Holds a consult list query: pageIndex and pageSize for paging, plus priceArea, type, sortValue
 * and name. Every field is a string, null until set, with no defaults or checks here.
 */
package com.galrenex.lifeguardian.business.service.model;

public class ListConsultWithConditionMsgBean {

    /**
     * Paging values are strings, so a caller must format numbers itself; nothing here stops a zero
     * or negative page.
     */
    private String pageIndex;
    private String pageSize;
    private String priceArea;
    private String type;
    private String sortValue;
    private String name;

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

    public String getSortValue() {
        return sortValue;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
