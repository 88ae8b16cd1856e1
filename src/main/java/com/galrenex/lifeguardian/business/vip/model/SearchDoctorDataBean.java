/*
 * Wraps a list of rows of four strings, an id plus name, honorary and photo, with no checks; each
 * value is null until set.
 */
package com.galrenex.lifeguardian.business.vip.model;

import java.util.List;

public class SearchDoctorDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id is text, not a number, so it can be passed on unchanged, for example to
         * GetDoctorInfoMsgBean.setId, which also takes a String.
         */
        private String id;
        private String name;
        private String honorary;
        private String photo;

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

        public String getHonorary() {
            return honorary;
        }

        public void setHonorary(String honorary) {
            this.honorary = honorary;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
