/*
 * Holds a coupon list query: pageIndex and pageSize for paging plus code, projectCode and
 * serveItemId, all strings. Nothing here requires any field, so a query may hold only some of
 * them.
 */
package com.galrenex.lifeguardian.business.service.model;

public class PayCouponMsgBean {

    /**
     * Paging values are strings with no default; a null or non-numeric value passes through
     * unchanged.
     */
    private String pageIndex;
    private String pageSize;
    private String code;
    private String projectCode;
    private String serveItemId;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getServeItemId() {
        return serveItemId;
    }

    public void setServeItemId(String serveItemId) {
        this.serveItemId = serveItemId;
    }
}
