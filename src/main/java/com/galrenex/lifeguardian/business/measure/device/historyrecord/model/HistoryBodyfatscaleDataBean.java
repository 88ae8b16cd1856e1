/*
 * Holds a withDate string and a list of DataBean rows. Each row carries measureDate, status and
 * ten readings: weight, axungeRatio, BMI, visceralFat, bodyage, WHR, moisture, baseMetabolism,
 * boneWeight and muscle. Each reading is followed by a matching Area string. Every value is a
 * plain string whose getter and setter neither check nor convert it, and every field is null until
 * set.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import java.util.List;

public class HistoryBodyfatscaleDataBean {

    /**
     * Applies to the whole response, not to one row; each row keeps its own measureDate.
     */
    private String withDate;
    private List<DataBean> data;

    public String getWithDate() {
        return withDate;
    }

    public void setWithDate(String withDate) {
        this.withDate = withDate;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String measureDate;
        private String status;
        /**
         * Each reading is stored next to its Area partner and the two are set separately, so a row
         * can hold one without the other.
         */
        private String weight;
        private String weightArea;
        private String axungeRatio;
        private String axungeRatioArea;
        /**
         * BMI, BMIArea, WHR and WHRArea begin in upper case, unlike the other fields, so any code
         * that matches fields by name sees exactly this spelling.
         */
        private String BMI;
        private String BMIArea;
        private String visceralFat;
        private String visceralFatArea;
        /**
         * Only the first letter of bodyage is upper case in its accessor names, getBodyage and
         * setBodyage.
         */
        private String bodyage;
        private String bodyageArea;
        private String WHR;
        private String WHRArea;
        private String moisture;
        private String moistureArea;
        /**
         * baseMetabolism and boneWeight follow the same value-then-Area pattern, so adding a
         * reading means adding both fields and all four accessors.
         */
        private String baseMetabolism;
        private String baseMetabolismArea;
        private String boneWeight;
        private String boneWeightArea;
        private String muscle;
        private String muscleArea;

        /**
         * The accessors below follow field order, one getter and one setter per field, each
         * storing or returning the reference unchanged.
         */
        public String getMeasureDate() {
            return measureDate;
        }

        public void setMeasureDate(String measureDate) {
            this.measureDate = measureDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWeightArea() {
            return weightArea;
        }

        public void setWeightArea(String weightArea) {
            this.weightArea = weightArea;
        }

        public String getAxungeRatio() {
            return axungeRatio;
        }

        public void setAxungeRatio(String axungeRatio) {
            this.axungeRatio = axungeRatio;
        }

        public String getAxungeRatioArea() {
            return axungeRatioArea;
        }

        public void setAxungeRatioArea(String axungeRatioArea) {
            this.axungeRatioArea = axungeRatioArea;
        }

        public String getBMI() {
            return BMI;
        }

        public void setBMI(String BMI) {
            this.BMI = BMI;
        }

        public String getBMIArea() {
            return BMIArea;
        }

        public void setBMIArea(String BMIArea) {
            this.BMIArea = BMIArea;
        }

        public String getVisceralFat() {
            return visceralFat;
        }

        public void setVisceralFat(String visceralFat) {
            this.visceralFat = visceralFat;
        }

        public String getVisceralFatArea() {
            return visceralFatArea;
        }

        public void setVisceralFatArea(String visceralFatArea) {
            this.visceralFatArea = visceralFatArea;
        }

        public String getBodyage() {
            return bodyage;
        }

        public void setBodyage(String bodyage) {
            this.bodyage = bodyage;
        }

        public String getBodyageArea() {
            return bodyageArea;
        }

        public void setBodyageArea(String bodyageArea) {
            this.bodyageArea = bodyageArea;
        }

        public String getWHR() {
            return WHR;
        }

        public void setWHR(String WHR) {
            this.WHR = WHR;
        }

        public String getWHRArea() {
            return WHRArea;
        }

        public void setWHRArea(String WHRArea) {
            this.WHRArea = WHRArea;
        }

        public String getMoisture() {
            return moisture;
        }

        public void setMoisture(String moisture) {
            this.moisture = moisture;
        }

        public String getMoistureArea() {
            return moistureArea;
        }

        public void setMoistureArea(String moistureArea) {
            this.moistureArea = moistureArea;
        }

        public String getBaseMetabolism() {
            return baseMetabolism;
        }

        public void setBaseMetabolism(String baseMetabolism) {
            this.baseMetabolism = baseMetabolism;
        }

        public String getBaseMetabolismArea() {
            return baseMetabolismArea;
        }

        public void setBaseMetabolismArea(String baseMetabolismArea) {
            this.baseMetabolismArea = baseMetabolismArea;
        }

        public String getBoneWeight() {
            return boneWeight;
        }

        public void setBoneWeight(String boneWeight) {
            this.boneWeight = boneWeight;
        }

        public String getBoneWeightArea() {
            return boneWeightArea;
        }

        public void setBoneWeightArea(String boneWeightArea) {
            this.boneWeightArea = boneWeightArea;
        }

        public String getMuscle() {
            return muscle;
        }

        public void setMuscle(String muscle) {
            this.muscle = muscle;
        }

        public String getMuscleArea() {
            return muscleArea;
        }

        public void setMuscleArea(String muscleArea) {
            this.muscleArea = muscleArea;
        }
    }
}
