/*
 * Bracelet measurement record, not based on any other class, that pairs each reading with a
 * matching status string. It holds a measure time plus steps, kcal, mileage, three sleep durations
 * and heart rate. Every value, numbers included, is kept as a String, and nothing here parses,
 * converts or checks it.
 */
package com.galrenex.lifeguardian.business.record.healthdata.model;

public class BraceletEntity {
    /**
     * Time is stored as given, with no format enforced.
     */
    private String measureTime;
    /**
     * Each reading is followed by its status field; the two are set separately and nothing keeps
     * them in step.
     */
    private String steps;
    private String stepsStatus;
    private String kcal;
    private String kcalStatus;
    private String mileage;
    private String mileageStatus;
    /**
     * The deep, shallow and wakeup durations each have their own status and are not summed or
     * compared here.
     */
    private String deepDuration;
    private String deepDurationStatus;
    private String shallowDuration;
    private String shallowDurationStatus;
    private String wakeupDuration;
    private String wakeupDurationStatus;
    /**
     * Heart rate closes the list; like the others it stays null until set.
     */
    private String heartRate;
    private String heartRateStatus;

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getStepsStatus() {
        return stepsStatus;
    }

    public void setStepsStatus(String stepsStatus) {
        this.stepsStatus = stepsStatus;
    }

    public String getKcal() {
        return kcal;
    }

    public void setKcal(String kcal) {
        this.kcal = kcal;
    }

    public String getKcalStatus() {
        return kcalStatus;
    }

    public void setKcalStatus(String kcalStatus) {
        this.kcalStatus = kcalStatus;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getMileageStatus() {
        return mileageStatus;
    }

    public void setMileageStatus(String mileageStatus) {
        this.mileageStatus = mileageStatus;
    }

    public String getDeepDuration() {
        return deepDuration;
    }

    public void setDeepDuration(String deepDuration) {
        this.deepDuration = deepDuration;
    }

    public String getDeepDurationStatus() {
        return deepDurationStatus;
    }

    public void setDeepDurationStatus(String deepDurationStatus) {
        this.deepDurationStatus = deepDurationStatus;
    }

    public String getShallowDuration() {
        return shallowDuration;
    }

    public void setShallowDuration(String shallowDuration) {
        this.shallowDuration = shallowDuration;
    }

    public String getShallowDurationStatus() {
        return shallowDurationStatus;
    }

    public void setShallowDurationStatus(String shallowDurationStatus) {
        this.shallowDurationStatus = shallowDurationStatus;
    }

    public String getWakeupDuration() {
        return wakeupDuration;
    }

    public void setWakeupDuration(String wakeupDuration) {
        this.wakeupDuration = wakeupDuration;
    }

    public String getWakeupDurationStatus() {
        return wakeupDurationStatus;
    }

    public void setWakeupDurationStatus(String wakeupDurationStatus) {
        this.wakeupDurationStatus = wakeupDurationStatus;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getHeartRateStatus() {
        return heartRateStatus;
    }

    public void setHeartRateStatus(String heartRateStatus) {
        this.heartRateStatus = heartRateStatus;
    }
}
