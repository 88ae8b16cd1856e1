/*
 * Wraps a list of DataBean entries whose isCollected field is a string rather than a boolean.
 * Callers compare its text and must handle null or an empty list.
 */
package com.galrenex.lifeguardian.business.information.model;

import java.util.List;

public class IsCollectedOfInformationDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String isCollected;

        public String getIsCollected() {
            return isCollected;
        }

        public void setIsCollected(String isCollected) {
            this.isCollected = isCollected;
        }
    }
}
