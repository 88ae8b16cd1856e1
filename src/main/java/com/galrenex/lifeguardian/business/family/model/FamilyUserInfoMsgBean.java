/*
 * Holds a family member's full profile form as eleven strings: account name and password, display
 * name, sex, birthday, height, weight, hip, waist, bust and photo. No field is parsed or
 * range-checked, so numbers and dates reach whoever reads the bean exactly as typed.
 */
package com.galrenex.lifeguardian.business.family.model;

public class FamilyUserInfoMsgBean {

    private String userName;
    private String password;
    private String name;
    private String sex;
    private String birthday;
    /**
     * The body measurements from here down to bust are text, so a blank or non-numeric entry is
     * kept rather than rejected.
     */
    private String height;
    private String weight;
    private String hip;
    private String waist;
    private String bust;
    /**
     * Held as a single string whose format the bean does not check.
     */
    private String photo;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getBust() {
        return bust;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
