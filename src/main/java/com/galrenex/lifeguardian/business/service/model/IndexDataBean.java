/*
 * Holds an index reply: data is a list of DataBean, and each DataBean groups banners, lessons,
 * consult services, visit services and institutions in separate lists. Every list is null until
 * set and nothing here fills defaults, so a reader has to check each one. visitServe holds
 * ListRecommendedServeBean, whose item type is the health life one, so visit services carry that
 * item type too.
 */
package com.galrenex.lifeguardian.business.service.model;

import java.util.List;

public class IndexDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private List<BannerBean> banner;
        private List<LessonServeBean> lesson;
        private List<ConsultServeBean> consult;
        private List<ListRecommendedServeBean> visitServe;
        /**
         * This resolves to the top-level OrgBean, not the Serializable one nested in
         * LessonServeBean, which is only visible inside that class by its short name.
         */
        private List<OrgBean> org;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<LessonServeBean> getLesson() {
            return lesson;
        }

        public void setLesson(List<LessonServeBean> lesson) {
            this.lesson = lesson;
        }

        public List<ConsultServeBean> getConsult() {
            return consult;
        }

        public void setConsult(List<ConsultServeBean> consult) {
            this.consult = consult;
        }

        public List<ListRecommendedServeBean> getVisitServe() {
            return visitServe;
        }

        public void setVisitServe(List<ListRecommendedServeBean> visitServe) {
            this.visitServe = visitServe;
        }

        public List<OrgBean> getOrg() {
            return org;
        }

        public void setOrg(List<OrgBean> org) {
            this.org = org;
        }

        /**
         * One banner entry with two strings, image and custom; nothing here checks either.
         */
        public static class BannerBean {

            private String image;
            private String custom;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getCustom() {
                return custom;
            }

            public void setCustom(String custom) {
                this.custom = custom;
            }
        }
    }
}
