/*
 * Wraps a list of rows whose seven fields are all strings with plain getters and setters. Nothing
 * is parsed or checked; each getter returns exactly what its setter last stored, and null before
 * that.
 */
package com.galrenex.lifeguardian.business.vip.model;

import java.util.List;

public class DiseaseConsluDataBean {

    /**
     * Null until setData runs, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String realName;
        /**
         * type is free text here; any meaning given to its values belongs to the code that reads
         * it.
         */
        private String type;
        private String orgName;
        private String street;
        /**
         * photo is kept as given; no loading or URL handling happens in this class.
         */
        private String photo;
        private String expertField;
        private String huanxinUserName;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getExpertField() {
            return expertField;
        }

        public void setExpertField(String expertField) {
            this.expertField = expertField;
        }

        public String getHuanxinUserName() {
            return huanxinUserName;
        }

        public void setHuanxinUserName(String huanxinUserName) {
            this.huanxinUserName = huanxinUserName;
        }
    }
}
