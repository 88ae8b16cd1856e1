/*
 * Wraps a list of DataBean entries whose single isExist field is a string, not a boolean, so
 * callers test its text and must allow for null.
 */
package com.galrenex.lifeguardian.business.family.model;

import java.util.List;

public class IsUserNameExistDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String isExist;

        public String getIsExist() {
            return isExist;
        }

        public void setIsExist(String isExist) {
            this.isExist = isExist;
        }
    }
}
