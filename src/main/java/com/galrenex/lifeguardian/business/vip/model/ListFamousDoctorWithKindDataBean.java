/*
 * Wraps a list of groups, each pairing a userCount string with a nested doctorList whose rows hold
 * six text fields including an id. Reading one row takes two indexes:
 * data.get(0).getDoctorList().get(1) is the second row of the first group. No field is checked or
 * converted.
 */
package com.galrenex.lifeguardian.business.vip.model;

import java.util.List;

public class ListFamousDoctorWithKindDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Count kept as text; Integer.parseInt turns "12" into 12 but throws on null or
         * non-numeric text, so parse it behind a guard.
         */
        private String userCount;
        private List<DoctorListBean> doctorList;

        public String getUserCount() {
            return userCount;
        }

        public void setUserCount(String userCount) {
            this.userCount = userCount;
        }

        public List<DoctorListBean> getDoctorList() {
            return doctorList;
        }

        public void setDoctorList(List<DoctorListBean> doctorList) {
            this.doctorList = doctorList;
        }

        /**
         * Unlike the row type of the same name in ListFamousDoctorKindDataBean, this one carries
         * an id and more text fields, so the two types are not interchangeable.
         */
        public static class DoctorListBean {

            private String id;
            private String name;
            private String photo;
            private String professionalName;
            private String honorary;
            private String expert;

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
        }
    }
}
