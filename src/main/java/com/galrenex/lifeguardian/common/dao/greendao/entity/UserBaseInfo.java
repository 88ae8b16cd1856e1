/*
 * Keeps the logged-in user's profile as one greenDAO row of strings: identity and contact details,
 * a four-level address, hobbies and three assessment results. Nothing here parses or validates the
 * values, so dates, scores and the comma-separated hobby lists are stored and returned as the text
 * they were set with.
 */
package com.galrenex.lifeguardian.common.dao.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Base info of the logged-in user; hobby and hobbyNum hold comma separated names and ids.
 */
@Entity
public class UserBaseInfo {
    /**
     * A null id lets the database assign the key on insert; userId is a separate text column.
     */
    @Id
    private Long id;
    /**
     * The user's id as text; the entity does not stop two rows from sharing it.
     */
    private String userId;
    private String name;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String sex;
    /**
     * Kept as text in whatever format was set, so any age computation must parse it first.
     */
    private String birthday;
    private String mobile;
    private String photo;
    /**
     * province, city, county and street are separate columns, from the largest area to the
     * smallest.
     */
    private String province;
    private String city;
    private String county;
    private String street;
    /**
     * hobby and hobbyNum are two independent strings; nothing here keeps their entries in step.
     */
    private String hobby;
    private String hobbyNum;
    /**
     * The three assessment results are stored as text, so any score must be parsed before
     * comparison.
     */
    private String corporeityResult;
    private String subHealthSymptomScore;
    private String strokeRiskScore;

    /**
     * Takes all sixteen fields in declaration order; with this many string arguments, a swapped
     * pair still compiles without error.
     */
    public UserBaseInfo(Long id, String userId, String name, String sex, String birthday, String mobile, String photo, String province, String city, String county, String street, String hobby, String hobbyNum, String corporeityResult, String subHealthSymptomScore, String strokeRiskScore) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.sex = sex;
        this.birthday = birthday;
        this.mobile = mobile;
        this.photo = photo;
        this.province = province;
        this.city = city;
        this.county = county;
        this.street = street;
        this.hobby = hobby;
        this.hobbyNum = hobbyNum;
        this.corporeityResult = corporeityResult;
        this.subHealthSymptomScore = subHealthSymptomScore;
        this.strokeRiskScore = strokeRiskScore;
    }

    /**
     * Leaves every field null.
     */
    public UserBaseInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getHobbyNum() {
        return hobbyNum;
    }

    public void setHobbyNum(String hobbyNum) {
        this.hobbyNum = hobbyNum;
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
}
