package com.jalvinor.bluetooth.modle;

/**
 * The user's age, height and sex that the body fat scale needs before it measures.
 */
public class BodyFatsCaleInitModel {
    private String age;
    private String height;
    private String sex;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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
}
