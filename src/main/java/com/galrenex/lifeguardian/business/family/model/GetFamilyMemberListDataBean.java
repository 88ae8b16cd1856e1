/*
 * Wraps a list of family member entries. Each DataBean carries name, sex, age, userId and photo as
 * strings, plus a showLineView flag. Only DataBean implements Serializable, so a single entry can
 * be passed where Serializable is required, but the outer wrapper cannot.
 */
package com.galrenex.lifeguardian.business.family.model;

import java.io.Serializable;
import java.util.List;

public class GetFamilyMemberListDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String sex;
        /**
         * Age arrives as text, not a number, so sorting or arithmetic needs parsing by the caller.
         */
        private String age;
        private String userId;
        private String photo;
        /**
         * Defaults to false, and unlike the string fields it is never null; the getter is named
         * getShowLineView rather than isShowLineView.
         */
        private boolean showLineView;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public boolean getShowLineView() {
            return showLineView;
        }

        public void setShowLineView(boolean showLineView) {
            this.showLineView = showLineView;
        }
    }
}
