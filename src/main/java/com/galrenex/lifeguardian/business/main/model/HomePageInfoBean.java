package com.galrenex.lifeguardian.business.main.model;

/**
 * Home page news; the news adapters show InformationEntity rows.
 */
public class HomePageInfoBean {


    public static class DataEntity {


        public static class InformationEntity {

            private String content;
            private String title;
            private String image;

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
        }
    }
}
