/*
 * Shapes the home page data as a data list whose entries each hold two InformationEntity lists,
 * recommend and information. Each entity carries id, title, image and content strings.
 * HomePageFragment reads only the first entry of data and feeds recommend and information to its
 * two lists.
 */
package com.galrenex.lifeguardian.business.main.model;

import java.util.List;

/**
 * Home page reply: recommended items and news, both shown as InformationEntity rows.
 */
public class HomePageInfoBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Both lists are null until set, and HomePageFragment hands both straight to its adapters.
         */
        private List<InformationEntity> recommend;
        private List<InformationEntity> information;

        public List<InformationEntity> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<InformationEntity> recommend) {
            this.recommend = recommend;
        }

        public List<InformationEntity> getInformation() {
            return information;
        }

        public void setInformation(List<InformationEntity> information) {
            this.information = information;
        }

        public static class InformationEntity {

            private String content;
            private String title;
            private String image;
            /**
             * Used as the comboId of a service package when the entity sits in recommend, and
             * appended as id to the detail URL when it sits in information.
             */
            private String id;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
