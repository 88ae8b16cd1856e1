/*
 * Wraps a list of account records. Each DataBean combines identifiers (userId, userName,
 * userCode), a token, the huanxin name and password pair, profile details, body measurements and a
 * nested AddressBean. Every value except the address is a plain string, and nothing converts or
 * validates it. All fields start null, so code reading a record must allow for any of them being
 * absent. The nested classes are static, so records and addresses can be created on their own.
 */
package com.galrenex.lifeguardian.business.family.model;

import java.util.List;

public class SwitchFamilyAccountDataBean {

    /**
     * Null until set and stored by reference. The list may hold several entries, so code that
     * reads only the first must decide what to do with the rest.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String photo;
        private String mobile;
        private String birthday;
        private String userId;
        /**
         * One token per record; when several records are present, each carries its own.
         */
        private String token;
        private String userName;
        private String userCode;
        /**
         * This name and the password below are kept independently of userName and the record's
         * other identifiers, so their values can differ.
         */
        private String huanxinUserName;
        private String huanxinPwd;
        private String name;
        private String sex;
        /**
         * The only non-string field in the record. It is null until setAddress is called, so
         * reading province or city through getAddress needs a null check first.
         */
        private AddressBean address;
        /**
         * The measurements from bust to weight are strings, so blanks and units pass through
         * unparsed.
         */
        private String bust;
        private String height;
        private String hip;
        private String waist;
        private String weight;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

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

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public String getBust() {
            return bust;
        }

        public void setBust(String bust) {
            this.bust = bust;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getHip() {
            return hip;
        }

        public void setHip(String hip) {
            this.hip = hip;
        }

        public String getWaist() {
            return waist;
        }

        public void setWaist(String waist) {
            this.waist = waist;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Splits an address into province, city, county and street strings. The bean never joins
         * them, so callers build any one-line address themselves.
         */
        public static class AddressBean {

            private String province;
            private String city;
            /**
             * County sits between city and street, and any of the four may be null independently
             * of the others.
             */
            private String county;
            private String street;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }
        }
    }
}
