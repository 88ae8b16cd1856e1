/*
 * Holds a coupon list reply: data is a list of DataBean, each with price, id, name and status as
 * strings. The outer list and every field are null until set.
 */
package com.galrenex.lifeguardian.business.service.model;

import java.util.List;

public class PayCouponsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon; status is kept as the raw string, so any state check compares text, and price is
     * not parsed here.
     */
    public static class DataBean {

        private String price;
        private String id;
        private String name;
        private String status;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
