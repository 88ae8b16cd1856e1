/*
 * A mutable holder for seven string values (a date, steps, mileage, kcal and three durations),
 * with a getter and setter for each field and a toString for logging.
 */
package com.galrenex.lifeguardian.service.model;

public class AddBandMsgBean {
    /**
     * Every value, numeric ones included, is kept as a String, so this class does no parsing or
     * range checking; callers convert when they need numbers.
     */
    private String date;
    private String steps;
    private String mileage;
    private String kcal;
    private String shallowDuration;
    private String deepDuration;
    private String wakeupDuration;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getKcal() {
        return kcal;
    }

    public void setKcal(String kcal) {
        this.kcal = kcal;
    }

    public String getShallowDuration() {
        return shallowDuration;
    }

    public void setShallowDuration(String shallowDuration) {
        this.shallowDuration = shallowDuration;
    }

    public String getDeepDuration() {
        return deepDuration;
    }

    public void setDeepDuration(String deepDuration) {
        this.deepDuration = deepDuration;
    }

    public String getWakeupDuration() {
        return wakeupDuration;
    }

    public void setWakeupDuration(String wakeupDuration) {
        this.wakeupDuration = wakeupDuration;
    }

    /**
     * Each value is wrapped in single quotes, so an unset field prints as 'null' and an empty one
     * as ''.
     */
    @Override
    public String toString() {
        return "AddBandMsgBean{" +
                "date='" + date + '\'' +
                ", steps='" + steps + '\'' +
                ", mileage='" + mileage + '\'' +
                ", kcal='" + kcal + '\'' +
                ", shallowDuration='" + shallowDuration + '\'' +
                ", deepDuration='" + deepDuration + '\'' +
                ", wakeupDuration='" + wakeupDuration + '\'' +
                '}';
    }
}
