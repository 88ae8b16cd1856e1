/*
 * Holds the query for a paged commodity list: page position and page size, plus up to four levels
 * of category name. Each setter returns the same instance, so a request can be built in one
 * chained expression. Fields left unset stay null.
 */
package com.galrenex.lifeguardian.business.mall.model;

public class FindCommodityListRequestBean {
    public String getPageIndex() {
        return pageIndex;
    }

    /**
     * Stored as given, with no check that the text is a number or within any range.
     */
    public FindCommodityListRequestBean setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
        return this;

    }

    public String getPageSize() {
        return pageSize;
    }

    public FindCommodityListRequestBean setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getFirstClassName() {
        return firstClassName;
    }

    public FindCommodityListRequestBean setFirstClassName(String firstClassName) {
        this.firstClassName = firstClassName;
        return this;
    }

    public String getSecondClassName() {
        return secondClassName;

    }

    public FindCommodityListRequestBean setSecondClassName(String secondClassName) {
        this.secondClassName = secondClassName;
        return this;

    }

    public String getThirdlyClassName() {
        return thirdlyClassName;
    }

    public FindCommodityListRequestBean setThirdlyClassName(String thirdlyClassName) {
        this.thirdlyClassName = thirdlyClassName;
        return this;
    }

    public String getFourthlyClassName() {
        return fourthlyClassName;
    }

    public FindCommodityListRequestBean setFourthlyClassName(String fourthlyClassName) {
        this.fourthlyClassName = fourthlyClassName;
        return this;
    }

    /**
     * Fields are public, so code can write them without the setters; the getters read these same
     * fields.
     */
    public String pageIndex;
    public String pageSize;
    public String firstClassName;
    public String secondClassName;
    public String thirdlyClassName;
    public String fourthlyClassName;

}
