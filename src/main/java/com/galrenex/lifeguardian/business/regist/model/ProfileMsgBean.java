/*
 * Carries a user's profile: userId and token identify the user, and the rest are body values, sex,
 * birthday and a hobby list. Implementing Serializable lets Java serialization carry the whole
 * object, hobby list included.
 */
package com.galrenex.lifeguardian.business.regist.model;

import java.io.Serializable;
import java.util.List;

public class ProfileMsgBean implements Serializable {

    private String userId;
    /**
     * token sits in the same object as userId; neither is checked here.
     */
    private String token;
    /**
     * Measurements are strings, so units and number format depend on whoever sets them, not on
     * this class.
     */
    private String height;
    private String sex;
    /**
     * Serializing the bean also serializes this list, so a List implementation that is not
     * Serializable makes it fail with NotSerializableException.
     */
    private List<String> userHobby;
    private String bust;
    private String hip;
    private String waist;
    private String birthday;
    private String weight;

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

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public List<String> getUserHobby() {
        return userHobby;
    }

    public void setUserHobby(List<String> userHobby) {
        this.userHobby = userHobby;
    }

    public String getBust() {
        return bust;
    }

    public void setBust(String bust) {
        this.bust = bust;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
