/*
 * Wraps a list of rows whose eleven fields are all strings with plain getters and setters. Even
 * price and visitingTime are text, so any arithmetic or date handling needs parsing by the caller,
 * and every value is null until its setter runs.
 */
package com.galrenex.lifeguardian.business.vip.model;

import java.util.List;

public class GetDoctorInfoDataBean {

    /**
     * Null until setData runs; iterate only after a null check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String photo;
        private String professionalName;
        private String honorary;
        private String expert;
        /**
         * Price kept as text: a value such as "199.00" must go through new BigDecimal or
         * Double.parseDouble before any sum, and null or non-numeric text makes those calls throw.
         */
        private String price;
        /**
         * aAddress and address are separate fields; the accessors for this one are spelled
         * getAAddress and setAAddress.
         */
        private String aAddress;
        private String address;
        private String visitingTime;
        /**
         * detail is stored unchanged; any markup in it is not stripped here.
         */
        private String detail;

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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getProfessionalName() {
            return professionalName;
        }

        public void setProfessionalName(String professionalName) {
            this.professionalName = professionalName;
        }

        public String getHonorary() {
            return honorary;
        }

        public void setHonorary(String honorary) {
            this.honorary = honorary;
        }

        public String getExpert() {
            return expert;
        }

        public void setExpert(String expert) {
            this.expert = expert;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAAddress() {
            return aAddress;
        }

        public void setAAddress(String aAddress) {
            this.aAddress = aAddress;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getVisitingTime() {
            return visitingTime;
        }

        public void setVisitingTime(String visitingTime) {
            this.visitingTime = visitingTime;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
