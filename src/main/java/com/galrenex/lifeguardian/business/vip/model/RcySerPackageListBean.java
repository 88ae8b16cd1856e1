/*
 * Wraps a list of rows with nine string fields each, among them both price and oPrice. Only the
 * row type is Serializable, so single rows can go into an Intent or Bundle while the wrapper
 * itself cannot. Every value is text and null until set.
 */
package com.galrenex.lifeguardian.business.vip.model;

import java.io.Serializable;
import java.util.List;

public class RcySerPackageListBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Serialization works only while every field stays serializable; all nine are Strings, and
     * adding a non-serializable field would make writing a row fail.
     */
    public static class DataEntity implements Serializable {

        private String comboId;
        private String name;
        private String remark;
        private String price;
        private String oPrice;
        private String photo;
        /**
         * validDay is text; turning "30" into a day count needs Integer.parseInt, which throws on
         * null or non-numeric text.
         */
        private String validDay;
        private String suitablePeople;
        private String detail;

        /**
         * The accessors for oPrice are spelled getoPrice and setoPrice with a lowercase o, so
         * search for that exact name.
         */
        public String getoPrice() {
            return oPrice;
        }

        public void setoPrice(String oPrice) {
            this.oPrice = oPrice;
        }

        public String getComboId() {
            return comboId;
        }

        public void setComboId(String comboId) {
            this.comboId = comboId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getValidDay() {
            return validDay;
        }

        public void setValidDay(String validDay) {
            this.validDay = validDay;
        }

        public String getSuitablePeople() {
            return suitablePeople;
        }

        public void setSuitablePeople(String suitablePeople) {
            this.suitablePeople = suitablePeople;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
