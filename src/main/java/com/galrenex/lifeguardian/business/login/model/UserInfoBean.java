/*
 * Describes one user's profile as carried in GetUserInfoDataBean: body measurements, photo, name,
 * sex, birthday, a result and two score fields, mobile, a nested AddressBean and a list of
 * UserHobbyBean entries. Every scalar is kept as a String, so numeric values such as height or a
 * score arrive unparsed and any conversion is up to the reader. All members are plain accessors
 * with no validation or defaults.
 */
package com.galrenex.lifeguardian.business.login.model;

import java.util.List;

public class UserInfoBean {

    /**
     * Bust, waist and hip are strings; an absent measurement stays null instead of becoming 0, so
     * readers must check it before parsing.
     */
    private String bust;
    private String waist;
    private String hip;
    private String photo;
    private String name;
    private String sex;
    private String birthday;
    /**
     * Height and weight are text as well; for example "170" must be parsed by the caller before
     * any arithmetic.
     */
    private String height;
    private String weight;
    private String corporeityResult;
    /**
     * Both scores are strings, so comparing them as text puts "9" after "10"; parse them to
     * numbers before ranking.
     */
    private String subHealthSymptomScore;
    private String strokeRiskScore;
    /**
     * Null until setAddress is called, so readers must check it before reading province, city,
     * county or street.
     */
    private AddressBean address;
    private String mobile;
    private List<UserHobbyBean> userHobby;

    public String getBust() {
        return bust;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    public String getWaist() {
        return waist;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public String getHip() {
        return hip;
    }

    public void setHip(String hip) {
        this.hip = hip;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCorporeityResult() {
        return corporeityResult;
    }

    public void setCorporeityResult(String corporeityResult) {
        this.corporeityResult = corporeityResult;
    }

    public String getSubHealthSymptomScore() {
        return subHealthSymptomScore;
    }

    public void setSubHealthSymptomScore(String subHealthSymptomScore) {
        this.subHealthSymptomScore = subHealthSymptomScore;
    }

    public String getStrokeRiskScore() {
        return strokeRiskScore;
    }

    public void setStrokeRiskScore(String strokeRiskScore) {
        this.strokeRiskScore = strokeRiskScore;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<UserHobbyBean> getUserHobby() {
        return userHobby;
    }

    public void setUserHobby(List<UserHobbyBean> userHobby) {
        this.userHobby = userHobby;
    }

    /**
     * Has the same name and id pair as LoginDataBean.DataBean.UserHobbyBean but is a distinct
     * type, so values must be copied field by field between them.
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

    /**
     * Four address levels from province down to street, each a free string with no format checks.
     */
    public static class AddressBean {

        private String province;
        private String city;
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
