/*
 * Holds a list of coupon records, each a DataBean of ten string fields covering name, dates,
 * price, status, type, codes and the ids of an organisation and a serve item. The outer class only
 * wraps the list. Each record is a static nested class, so it can be created without an outer
 * instance. Dates and price are kept as raw strings, so any parsing or formatting happens in
 * callers.
 */
package com.galrenex.lifeguardian.business.coupon.model;

import java.util.List;

public class CouponBean {

    /**
     * Null until setData is called; the setter stores the caller's list itself, so later changes
     * to that list show through getData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All fields start null, and the setters accept any string, including an empty one.
     */
    public static class DataBean {

        private String name;
        private String createDate;
        /**
         * Kept as text, so comparing it against createDate or the current time is left to callers.
         */
        private String endDate;
        private String price;
        private String status;
        private String type;
        private String code;
        private String projectCode;
        private String orgId;
        private String serveItemId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getServeItemId() {
            return serveItemId;
        }

        public void setServeItemId(String serveItemId) {
            this.serveItemId = serveItemId;
        }
    }
}
