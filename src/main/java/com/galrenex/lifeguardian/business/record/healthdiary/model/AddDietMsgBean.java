/*
 * Carries a finished diet record: the meal type, the meal time, the total energy and a list of
 * foods. Each food has an id, a kcal value and a weight. Every value is held as a string and
 * passed in and out unchanged by plain getters and setters, so any parsing or number formatting is
 * left to the callers.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import java.util.List;

/**
 * 功能：饮食记录完成复本
 */

public class AddDietMsgBean {

    private String dietType;
    private String dietTime;
    private String energy;
    /**
     * Null until setFoods is called; getFoods returns the same list object that was set.
     */
    private List<FoodsBean> foods;

    public String getDietType() {
        return dietType;
    }

    public void setDietType(String dietType) {
        this.dietType = dietType;
    }

    public String getDietTime() {
        return dietTime;
    }

    public void setDietTime(String dietTime) {
        this.dietTime = dietTime;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public List<FoodsBean> getFoods() {
        return foods;
    }

    public void setFoods(List<FoodsBean> foods) {
        this.foods = foods;
    }

    /**
     * One food within the record; kcal and foodWeight stay strings exactly as they were given.
     */
    public static class FoodsBean {

        private String foodId;
        private String kcal;
        private String foodWeight;

        public String getFoodId() {
            return foodId;
        }

        public void setFoodId(String foodId) {
            this.foodId = foodId;
        }

        public String getKcal() {
            return kcal;
        }

        public void setKcal(String kcal) {
            this.kcal = kcal;
        }

        public String getFoodWeight() {
            return foodWeight;
        }

        public void setFoodWeight(String foodWeight) {
            this.foodWeight = foodWeight;
        }
    }
}
