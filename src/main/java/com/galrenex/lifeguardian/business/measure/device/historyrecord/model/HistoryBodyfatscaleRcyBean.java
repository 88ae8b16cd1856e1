/*
 * Child row for body-fat scale history. It holds ten measures (weight, fat ratio, BMI, visceral
 * fat, waist-hip ratio, body age, moisture, muscle, bone weight and base metabolism), each as a
 * value string plus a matching ...Area string, along with two display holders, tv_timedhm and
 * tv_nomal. Everything is stored as given and read back unchanged; any range check or number
 * parsing happens outside. It reports item type 2 so a multi-type adapter can show it under a
 * type-1 group row.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryBodyfatscaleRcyBean implements MultiItemEntity{

    /**
     * 体重参数状态
     */
    private String weightArea;
    /**
     * 脂肪率参数状态
     */
    private String axungeRatioArea;
    /**
     * BMI参数状态
     */
    private String BMIArea;
    /**
     * 内脏脂肪参数状态
     */
    private String visceralFatArea;
    /**
     * 腰臀比参数状态
     */
    private String WHRArea;
    /**
     * 身体年龄参数状态
     */
    private String bodyageArea;
    /**
     * 水分参数状态
     */
    private String moistureArea;
    /**
     * 基础代谢参数状态
     */
    private String baseMetabolismArea;
    /**
     * 骨重参数状态
     */
    private String boneWeightArea;
    /**
     * 肌肉参数状态
     */
    private String muscleArea;

    /**
     * 内脏脂肪
     */
    private String visceralFat;

    /**
     * 体重
     */
    private String weight;

    /**
     * 脂肪率
     */
    private String axungeRatio;

    /**
     * bmi
     */
    private String bmi;

    /**
     * 腰臀比值
     */
    private String whr;

    /**
     * 身体年龄
     */
    private String bodyage;

    /**
     * 水分
     */
    private String moisture;

    /**
     * 肌肉
     */
    private String muscle;

    /**
     * 骨重
     */
    private String boneWeight;

    /**
     * 基础代谢
     */
    private String baseMetabolism;

    /**
     * Display holders without range partners, set and read only through their accessors.
     */
    private String tv_timedhm;
    private String tv_nomal;

    public String getWeightArea() {
        return weightArea;
    }

    public void setWeightArea(String weightArea) {
        this.weightArea = weightArea;
    }

    public String getAxungeRatioArea() {
        return axungeRatioArea;
    }

    public void setAxungeRatioArea(String axungeRatioArea) {
        this.axungeRatioArea = axungeRatioArea;
    }

    public String getBMIArea() {
        return BMIArea;
    }

    public void setBMIArea(String BMIArea) {
        this.BMIArea = BMIArea;
    }

    public String getVisceralFatArea() {
        return visceralFatArea;
    }

    public void setVisceralFatArea(String visceralFatArea) {
        this.visceralFatArea = visceralFatArea;
    }

    public String getWHRArea() {
        return WHRArea;
    }

    public void setWHRArea(String WHRArea) {
        this.WHRArea = WHRArea;
    }

    public String getBodyageArea() {
        return bodyageArea;
    }

    public void setBodyageArea(String bodyageArea) {
        this.bodyageArea = bodyageArea;
    }

    public String getMoistureArea() {
        return moistureArea;
    }

    public void setMoistureArea(String moistureArea) {
        this.moistureArea = moistureArea;
    }

    public String getBaseMetabolismArea() {
        return baseMetabolismArea;
    }

    public void setBaseMetabolismArea(String baseMetabolismArea) {
        this.baseMetabolismArea = baseMetabolismArea;
    }

    public String getBoneWeightArea() {
        return boneWeightArea;
    }

    public void setBoneWeightArea(String boneWeightArea) {
        this.boneWeightArea = boneWeightArea;
    }

    public String getMuscleArea() {
        return muscleArea;
    }

    public void setMuscleArea(String muscleArea) {
        this.muscleArea = muscleArea;
    }

    public String getVisceralFat() {
        return visceralFat;
    }

    public void setVisceralFat(String visceralFat) {
        this.visceralFat = visceralFat;
    }

    public String getTv_timedhm() {
        return tv_timedhm;
    }

    public void setTv_timedhm(String tv_timedhm) {
        this.tv_timedhm = tv_timedhm;
    }

    public String getTv_nomal() {
        return tv_nomal;
    }

    public void setTv_nomal(String tv_nomal) {
        this.tv_nomal = tv_nomal;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAxungeRatio() {
        return axungeRatio;
    }

    public void setAxungeRatio(String axungeRatio) {
        this.axungeRatio = axungeRatio;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBodyage() {
        return bodyage;
    }

    public void setBodyage(String bodyage) {
        this.bodyage = bodyage;
    }

    public String getWhr() {
        return whr;
    }

    public void setWhr(String whr) {
        this.whr = whr;
    }

    public String getMoisture() {
        return moisture;
    }

    public void setMoisture(String moisture) {
        this.moisture = moisture;
    }

    public String getMuscle() {
        return muscle;
    }

    public void setMuscle(String muscle) {
        this.muscle = muscle;
    }

    public String getBoneWeight() {
        return boneWeight;
    }

    public void setBoneWeight(String boneWeight) {
        this.boneWeight = boneWeight;
    }

    public String getBaseMetabolism() {
        return baseMetabolism;
    }

    public void setBaseMetabolism(String baseMetabolism) {
        this.baseMetabolism = baseMetabolism;
    }

    @Override
    public int getItemType() {
        // Fixed child type 2. A multi-type adapter uses it to pick this row's layout, while group
        // rows in this package return 1.
        return 2;
    }
}
