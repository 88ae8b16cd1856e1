/*
 * Holds an institution's data as a list of DataBean entries, each with a logo, name, about text,
 * person count, address, phone, coordinates and four service lists. The classes offer only
 * getters, and nothing in them assigns a field, so values stay null, or 0.0 for the coordinates,
 * unless something outside these methods fills them.
 */
package com.galrenex.lifeguardian.business.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with an institution's details, handed on to the detail view as parsed. Only the first data
 * entry is shown: the institution and its four service lists (the tabs of the detail screen).
 */
public class GetStoreDetailDataBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String logo;
        private String orgName;
        private String about;
        /**
         * personNum is a string, so it is not range-checked or summed here.
         */
        private String personNum;
        private String address;
        private String phone;
        /**
         * Primitive doubles default to 0.0, so a missing coordinate reads as 0.0 and cannot be
         * told apart from a real zero.
         */
        private double latitude;
        private double longitude;
        /**
         * Each list may be null; the getter returns it as it is, without substitution.
         */
        private List<ListRecommendedServeBean> healthServe;
        private List<ListRecommendedPensionServeBean> homeBasedCareServe;
        private List<LessonServeBean> lessonServe;
        private List<ConsultServeBean> consultServe;

        public String getLogo() {
            return logo;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getAbout() {
            return about;
        }

        public String getPersonNum() {
            return personNum;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<ListRecommendedServeBean> getHealthServe() {
            return healthServe;
        }

        public List<ListRecommendedPensionServeBean> getHomeBasedCareServe() {
            return homeBasedCareServe;
        }

        public List<LessonServeBean> getLessonServe() {
            return lessonServe;
        }

        public List<ConsultServeBean> getConsultServe() {
            return consultServe;
        }
    }
}
