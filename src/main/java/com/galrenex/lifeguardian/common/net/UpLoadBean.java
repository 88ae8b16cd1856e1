package com.galrenex.lifeguardian.common.net;

import java.util.List;

/**
 * Envelope posted as the "json" form field: {"data":{"msg":[...],"size":1,"token":..,"userId":..},"type":"APP_A"}.
 * Filled by Instruction.getUploadBean.
 */
public class UpLoadBean {

    private DataBean data;
    private String type;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The request beans (msg), their count and the login of the sender; token and userId stay
     * null for methods that need no token.
     */
    public static class DataBean<T> {
        private List<T> msg;
        private int size;
        private String token;
        private String userId;

        public List<T> getMsg() {
            return msg;
        }

        public void setMsg(List<T> msg) {
            this.msg = msg;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
