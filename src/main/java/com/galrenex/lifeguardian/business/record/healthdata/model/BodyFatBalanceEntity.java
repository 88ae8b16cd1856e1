/*
 * Body fat scale record that extends the inherited data record with ten text status fields, one
 * for each measure: BMI, axunge ratio, body age, WHR, moisture, muscle, bone weight, base
 * metabolism, visceral fat and weight. Each field has only a plain getter and setter, with no
 * checks or defaults.
 */
package com.galrenex.lifeguardian.business.record.healthdata.model;

import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBodyfatscaleDataBean;

public class BodyFatBalanceEntity extends HistoryBodyfatscaleDataBean.DataBean {
    /**
     * Every status field starts null and is never derived from the inherited values; a caller must
     * set it.
     */
    private String BMIStatus;
    private String axungeRatioStatus;
    private String bodyageStatus;
    /**
     * The uppercase field names carry into the accessor names, giving getWHRStatus and
     * getBMIStatus.
     */
    private String WHRStatus;
    private String moistureStatus;
    private String muscleStatus;
    private String boneWeightStatus;
    private String baseMetabolismStatus;
    private String visceralFatStatus;
    private String weightStatus;

    public String getBMIStatus() {
        return BMIStatus;
    }

    public void setBMIStatus(String BMIStatus) {
        this.BMIStatus = BMIStatus;
    }

    public String getAxungeRatioStatus() {
        return axungeRatioStatus;
    }

    public void setAxungeRatioStatus(String axungeRatioStatus) {
        this.axungeRatioStatus = axungeRatioStatus;
    }

    public String getBodyageStatus() {
        return bodyageStatus;
    }

    public void setBodyageStatus(String bodyageStatus) {
        this.bodyageStatus = bodyageStatus;
    }

    public String getWHRStatus() {
        return WHRStatus;
    }

    public void setWHRStatus(String WHRStatus) {
        this.WHRStatus = WHRStatus;
    }

    public String getMoistureStatus() {
        return moistureStatus;
    }

    public void setMoistureStatus(String moistureStatus) {
        this.moistureStatus = moistureStatus;
    }

    public String getMuscleStatus() {
        return muscleStatus;
    }

    public void setMuscleStatus(String muscleStatus) {
        this.muscleStatus = muscleStatus;
    }

    public String getBoneWeightStatus() {
        return boneWeightStatus;
    }

    public void setBoneWeightStatus(String boneWeightStatus) {
        this.boneWeightStatus = boneWeightStatus;
    }

    public String getBaseMetabolismStatus() {
        return baseMetabolismStatus;
    }

    public void setBaseMetabolismStatus(String baseMetabolismStatus) {
        this.baseMetabolismStatus = baseMetabolismStatus;
    }

    public String getVisceralFatStatus() {
        return visceralFatStatus;
    }

    public void setVisceralFatStatus(String visceralFatStatus) {
        this.visceralFatStatus = visceralFatStatus;
    }

    public String getWeightStatus() {
        return weightStatus;
    }

    public void setWeightStatus(String weightStatus) {
        this.weightStatus = weightStatus;
    }
}
