/*
 * Groups entries by kind: data is a list of kinds, each with a proKindName and its own doctorList
 * of name-and-photo rows. Walking it takes two loops, the outer over kinds and the inner over each
 * kind's doctorList.
 */
package com.galrenex.lifeguardian.business.vip.model;

import java.util.List;

public class ListFamousDoctorKindDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String proKindName;
        /**
         * Null until setDoctorList runs, so the inner loop must check it; a kind with an empty
         * list simply has no rows.
         */
        private List<DoctorListBean> doctorList;

        public String getProKindName() {
            return proKindName;
        }

        public void setProKindName(String proKindName) {
            this.proKindName = proKindName;
        }

        public List<DoctorListBean> getDoctorList() {
            return doctorList;
        }

        public void setDoctorList(List<DoctorListBean> doctorList) {
            this.doctorList = doctorList;
        }

        public static class DoctorListBean {

            private String name;
            private String photo;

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
        }
    }
}
