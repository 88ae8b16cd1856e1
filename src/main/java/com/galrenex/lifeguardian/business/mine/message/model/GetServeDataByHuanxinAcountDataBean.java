/*
 * Holds the reply to a lookup by huanxin account: a data list of DataBean entries. Each entry has
 * huanxinUserName, serve group name and id, photo, realName, code, userId, orderId and
 * hourRemaining. All nine are strings stored as set; any field that is never set reads back as
 * null.
 */
package com.galrenex.lifeguardian.business.mine.message.model;

import java.util.List;

public class GetServeDataByHuanxinAcountDataBean {

    /**
     * Null until set; getData returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String huanxinUserName;
        private String serveGroupName;
        private String serveGroupId;
        private String photo;
        private String realName;
        /**
         * Kept as an opaque string; nothing here gives its values meaning.
         */
        private String code;
        private String userId;
        private String orderId;
        /**
         * A string, so comparing it with a number needs parsing first, and empty or non-numeric
         * text fails to parse.
         */
        private String hourRemaining;

        public String getHuanxinUserName() {
            return huanxinUserName;
        }

        public void setHuanxinUserName(String huanxinUserName) {
            this.huanxinUserName = huanxinUserName;
        }

        public String getServeGroupName() {
            return serveGroupName;
        }

        public void setServeGroupName(String serveGroupName) {
            this.serveGroupName = serveGroupName;
        }

        public String getServeGroupId() {
            return serveGroupId;
        }

        public void setServeGroupId(String serveGroupId) {
            this.serveGroupId = serveGroupId;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getHourRemaining() {
            return hourRemaining;
        }

        public void setHourRemaining(String hourRemaining) {
            this.hourRemaining = hourRemaining;
        }
    }
}
