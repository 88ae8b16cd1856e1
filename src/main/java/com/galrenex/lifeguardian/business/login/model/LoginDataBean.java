/*
 * Models a login reply as a data list of DataBean records. Each record carries the account strings
 * the login returns (user ids, token, isExist, completeProfileToken, huanxin credentials) and a
 * list of UserHobbyBean name and id pairs. Everything is a plain string or list with public
 * accessors, so no field is parsed, checked or defaulted here.
 */
package com.galrenex.lifeguardian.business.login.model;

import java.util.List;

public class LoginDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the data list. Every field is a String, isExist included, so callers compare
     * it as text rather than as a boolean.
     */
    public static class DataBean {

        private String huanxinUserName;
        private String huanxinPwd;
        private String userCode;
        private String userId;
        private String token;
        private String isExist;
        private String completeProfileToken;
        /**
         * Null until setUserHobby is called; each entry is a UserHobbyBean holding a name and an
         * id.
         */
        private List<UserHobbyBean> userHobby;

        public String getHuanxinUserName() {
            return huanxinUserName;
        }

        public void setHuanxinUserName(String huanxinUserName) {
            this.huanxinUserName = huanxinUserName;
        }

        public String getHuanxinPwd() {
            return huanxinPwd;
        }

        public void setHuanxinPwd(String huanxinPwd) {
            this.huanxinPwd = huanxinPwd;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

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

        public String getIsExist() {
            return isExist;
        }

        public void setIsExist(String isExist) {
            this.isExist = isExist;
        }

        public String getCompleteProfileToken() {
            return completeProfileToken;
        }

        public void setCompleteProfileToken(String completeProfileToken) {
            this.completeProfileToken = completeProfileToken;
        }

        public List<UserHobbyBean> getUserHobby() {
            return userHobby;
        }

        public void setUserHobby(List<UserHobbyBean> userHobby) {
            this.userHobby = userHobby;
        }

        /**
         * A separate type from UserInfoBean.UserHobbyBean despite having the same two fields, so a
         * list of one cannot be assigned to the other.
         */
        public static class UserHobbyBean {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
