/*
 * Registration reply: a status string and a data list whose entries each give a userId and a
 * token.
 */
package com.galrenex.lifeguardian.business.regist.model;

import java.util.List;

public class RegisterResponseBean {

    private String status;
    /**
     * status and data are independent fields: no status value here implies that data is non-null
     * or non-empty.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String userId;
        private String token;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
