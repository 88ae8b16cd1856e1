/*
 * Stores one step sample per row as greenDAO strings: the owning user, when the sample was taken,
 * and its step, calorie and mileage values. Only those three measures are held, and they are text,
 * so they need parsing before any arithmetic.
 */
package com.galrenex.lifeguardian.common.dao.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One wristband step sample of a user: date (month-day), time (hour:min) and values.
 */
@Entity
public class Step_Sleep_Info {
    /**
     * A null id lets the database assign the key on insert.
     */
    @Id
    private Long id;
    private String userId;
    /**
     * date and time are separate text columns, so a full timestamp needs both.
     */
    private String date;
    private String time;
    /**
     * Counts are text, e.g. "1200", and nothing here checks that they are numeric.
     */
    private String stepValue;
    private String caloriesValue;
    private String mileageValue;

    /**
     * Takes the fields in declaration order.
     */
    public Step_Sleep_Info(Long id, String userId, String date, String time, String stepValue, String caloriesValue, String mileageValue) {
        this.id = id;
        this.userId = userId;
        this.date = date;
        this.time = time;
        this.stepValue = stepValue;
        this.caloriesValue = caloriesValue;
        this.mileageValue = mileageValue;
    }

    /**
     * Leaves every field null.
     */
    public Step_Sleep_Info() {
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStepValue() {
        return stepValue;
    }

    public void setStepValue(String stepValue) {
        this.stepValue = stepValue;
    }

    public String getCaloriesValue() {
        return caloriesValue;
    }

    public void setCaloriesValue(String caloriesValue) {
        this.caloriesValue = caloriesValue;
    }

    public String getMileageValue() {
        return mileageValue;
    }

    public void setMileageValue(String mileageValue) {
        this.mileageValue = mileageValue;
    }
}
