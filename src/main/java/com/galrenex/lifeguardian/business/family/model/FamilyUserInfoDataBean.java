/*
 * Wraps a list of DataBean entries that each hold one userId string. Callers read the id from an
 * element of the list, which may itself be null or empty.
 */
package com.galrenex.lifeguardian.business.family.model;

import java.util.List;

public class FamilyUserInfoDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
