/*
 * Wraps a list of user entries, each with name, mobile, photo and userName strings, plus a showAdd
 * flag that the bean only stores.
 */
package com.galrenex.lifeguardian.business.family.model;

import java.util.List;

public class QueryUserListDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String mobile;
        private String photo;
        /**
         * Defaults to false, so every entry built without setShowAdd reads false; the getter is
         * getShowAdd rather than isShowAdd.
         */
        private boolean showAdd;
        /**
         * Independent of name; the two fields may hold different values.
         */
        private String userName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public boolean getShowAdd() {
            return showAdd;
        }

        public void setShowAdd(boolean showAdd) {
            this.showAdd = showAdd;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
