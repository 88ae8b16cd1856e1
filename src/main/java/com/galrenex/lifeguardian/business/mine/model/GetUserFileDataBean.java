/*
 * Reply carrying a user's stored file as a list of DataBean records of body measures and lifestyle
 * answers. Every value, numeric or not, is a String, so nothing is parsed or range-checked here.
 * Callers must do their own conversion and handle null or empty text.
 */
package com.galrenex.lifeguardian.business.mine.model;

import java.util.List;

public class GetUserFileDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the file. A value the reply omits stays null rather than zero.
     */
    public static class DataBean {

        /**
         * age, height and weight are text: a value such as "170" must be parsed before any
         * arithmetic, and no unit is stored with it.
         */
        private String age;
        private String height;
        private String weight;
        /**
         * bust, waist and hip share their names with fields of ModifyUserBodyInfoMsgBean, so
         * edited values can be copied across one to one.
         */
        private String bust;
        private String waist;
        private String hip;
        /**
         * saturation and vitalCapacity are text like the rest, with no unit stored alongside.
         */
        private String saturation;
        private String vitalCapacity;
        /**
         * systolic and diastolic are separate strings; nothing here relates one value to the
         * other.
         */
        private String systolic;
        private String diastolic;
        private String heartRate;
        /**
         * corporeityResult and subHealthStatus hold result text exactly as received; this class
         * maps them to no fixed set of values.
         */
        private String corporeityResult;
        private String subHealthStatus;
        /**
         * The fields from dietHabit to sleepHour are single strings. mentalHealth here is one
         * string, unlike the list of entries in GetMentalHealthDataBaen.
         */
        private String dietHabit;
        private String mentalHealth;
        private String sportFrequency;
        private String sleepHour;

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

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBust() {
            return bust;
        }

        public void setBust(String bust) {
            this.bust = bust;
        }

        public String getWaist() {
            return waist;
        }

        public void setWaist(String waist) {
            this.waist = waist;
        }

        public String getHip() {
            return hip;
        }

        public void setHip(String hip) {
            this.hip = hip;
        }

        public String getSaturation() {
            return saturation;
        }

        public void setSaturation(String saturation) {
            this.saturation = saturation;
        }

        public String getVitalCapacity() {
            return vitalCapacity;
        }

        public void setVitalCapacity(String vitalCapacity) {
            this.vitalCapacity = vitalCapacity;
        }

        public String getSystolic() {
            return systolic;
        }

        public void setSystolic(String systolic) {
            this.systolic = systolic;
        }

        public String getDiastolic() {
            return diastolic;
        }

        public void setDiastolic(String diastolic) {
            this.diastolic = diastolic;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getCorporeityResult() {
            return corporeityResult;
        }

        public void setCorporeityResult(String corporeityResult) {
            this.corporeityResult = corporeityResult;
        }

        public String getSubHealthStatus() {
            return subHealthStatus;
        }

        public void setSubHealthStatus(String subHealthStatus) {
            this.subHealthStatus = subHealthStatus;
        }

        public String getDietHabit() {
            return dietHabit;
        }

        public void setDietHabit(String dietHabit) {
            this.dietHabit = dietHabit;
        }

        public String getMentalHealth() {
            return mentalHealth;
        }

        public void setMentalHealth(String mentalHealth) {
            this.mentalHealth = mentalHealth;
        }

        public String getSportFrequency() {
            return sportFrequency;
        }

        public void setSportFrequency(String sportFrequency) {
            this.sportFrequency = sportFrequency;
        }

        public String getSleepHour() {
            return sleepHour;
        }

        public void setSleepHour(String sleepHour) {
            this.sleepHour = sleepHour;
        }
    }
}
