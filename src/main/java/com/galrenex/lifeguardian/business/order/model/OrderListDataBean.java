/*
 * Carries a list of order entries, each a flat set of twelve strings such as orderId, code,
 * status, price and createDate. Every field, even price and the date, stays as text, so any number
 * or date handling has to parse it outside this class. Setters only assign, so nothing checks
 * formats, nulls or duplicates between entries.
 */
package com.galrenex.lifeguardian.business.order.model;

import java.util.List;

public class OrderListDataBean {

    /**
     * Null until setData runs; the caller's list is kept as is, so later changes to it show up
     * here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderId;
        private String code;
        private String status;
        private String title;
        private String content;
        private String image;
        /**
         * price is a String; using it as a number needs a parse that can fail on empty or
         * malformed text.
         */
        private String price;
        private String orgName;
        /**
         * createDate keeps whatever text was set; no date format is enforced here.
         */
        private String createDate;
        private String footer;
        /**
         * huanxinUserName and serveGroupId are stored independently of orderId; nothing here links
         * or checks them.
         */
        private String huanxinUserName;
        private String serveGroupId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getFooter() {
            return footer;
        }

        public void setFooter(String footer) {
            this.footer = footer;
        }

        public String getHuanxinUserName() {
            return huanxinUserName;
        }

        public void setHuanxinUserName(String huanxinUserName) {
            this.huanxinUserName = huanxinUserName;
        }

        public String getServeGroupId() {
            return serveGroupId;
        }

        public void setServeGroupId(String serveGroupId) {
            this.serveGroupId = serveGroupId;
        }
    }
}
