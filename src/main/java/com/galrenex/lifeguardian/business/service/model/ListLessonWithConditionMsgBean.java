/*
 * Holds a lesson list query: priceArea, type and name plus pageSize and pageIndex. It has the
 * consult query's fields except sortValue.
 */
package com.galrenex.lifeguardian.business.service.model;

public class ListLessonWithConditionMsgBean {

    private String priceArea;
    private String type;
    private String name;
    /**
     * Paging values are strings with no default or check here, so a page index that was never set
     * stays null.
     */
    private String pageSize;
    private String pageIndex;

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

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }
}
