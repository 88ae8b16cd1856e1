/*
 * Holds a person's profile together with four service lists. Each DataBean entry has a photo,
 * names, an expert field, an organisation and an about text, plus lists of health, home-based
 * care, lesson and consult services. Both classes are Serializable, so the whole object can go
 * through Java serialization as long as every element in those lists also is. The getters return
 * the stored lists themselves, and the setters store what they are given without copying.
 */
package com.galrenex.lifeguardian.business.service.model;

import java.io.Serializable;
import java.util.List;

public class GetServeUserDetailDataBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable for the outer list to serialize; all of its scalar fields are
     * strings.
     */
    public static class DataBean implements Serializable {

        private String photo;
        private String expertField;
        private String realName;
        /**
         * The four service lists reuse the item types of the institution detail bean, so a change
         * to those item classes affects both.
         */
        private List<ListRecommendedServeBean> healthServe;
        private List<ListRecommendedPensionServeBean> homeBasedCareServe;
        private List<LessonServeBean> lessonServe;
        /**
         * ConsultServeBean declares Serializable itself, so these items can be serialized.
         */
        private List<ConsultServeBean> consultServe;
        private String professionalName;
        private String orgName;
        /**
         * Free text, stored as given.
         */
        private String about;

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

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public List<ListRecommendedServeBean> getHealthServe() {
            return healthServe;
        }

        public void setHealthServe(List<ListRecommendedServeBean> healthServe) {
            this.healthServe = healthServe;
        }

        public List<ListRecommendedPensionServeBean> getHomeBasedCareServe() {
            return homeBasedCareServe;
        }

        public void setHomeBasedCareServe(List<ListRecommendedPensionServeBean> homeBasedCareServe) {
            this.homeBasedCareServe = homeBasedCareServe;
        }

        public List<LessonServeBean> getLessonServe() {
            return lessonServe;
        }

        public void setLessonServe(List<LessonServeBean> lessonServe) {
            this.lessonServe = lessonServe;
        }

        public List<ConsultServeBean> getConsultServe() {
            return consultServe;
        }

        public void setConsultServe(List<ConsultServeBean> consultServe) {
            this.consultServe = consultServe;
        }

        public String getProfessionalName() {
            return professionalName;
        }

        public void setProfessionalName(String professionalName) {
            this.professionalName = professionalName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }
    }
}
