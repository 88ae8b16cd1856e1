/*
 * Reply listing collected entries, each with a title, a source, an image string and an
 * informationId. The list and any field can be null when the reply omits them.
 */
package com.galrenex.lifeguardian.business.mine.model;

import java.util.List;

public class ListInformationCollectsDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String source;
        /**
         * image is only a string here; this class neither loads nor checks it.
         */
        private String image;
        /**
         * informationId is the only identifier each entry carries.
         */
        private String informationId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getInformationId() {
            return informationId;
        }

        public void setInformationId(String informationId) {
            this.informationId = informationId;
        }
    }
}
