/*
 * Holds diary entries, each split into a list of diet records and a list of sport records. A diet
 * record has a dietType, a dietTime, an energy figure and its food items with name, weight and
 * image. A sport record has a startTime, an energy figure and detail items with a sport name and
 * duration. Every value is a string, and every list is null until its setter runs.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import java.util.List;

public class GetHealthDiaryDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * diets and sports are independent lists; either may be null or empty without the other.
         */
        private List<DietsBean> diets;
        private List<SportsBean> sports;

        public List<DietsBean> getDiets() {
            return diets;
        }

        public void setDiets(List<DietsBean> diets) {
            this.diets = diets;
        }

        public List<SportsBean> getSports() {
            return sports;
        }

        public void setSports(List<SportsBean> sports) {
            this.sports = sports;
        }

        public static class DietsBean {

            /**
             * dietType and dietTime are free strings; no set of allowed types is enforced in this
             * class.
             */
            private String dietType;
            private String dietTime;
            /**
             * energy is set directly, not computed from the food list below; food items carry no
             * energy of their own.
             */
            private String energy;
            private List<FoodBean> food;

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

            public List<FoodBean> getFood() {
                return food;
            }

            public void setFood(List<FoodBean> food) {
                this.food = food;
            }

            public static class FoodBean {

                private String foodName;
                /**
                 * foodWeight is text, so totals need parsing that fails on empty or non-numeric
                 * values.
                 */
                private String foodWeight;
                private String image;

                public String getFoodName() {
                    return foodName;
                }

                public void setFoodName(String foodName) {
                    this.foodName = foodName;
                }

                public String getFoodWeight() {
                    return foodWeight;
                }

                public void setFoodWeight(String foodWeight) {
                    this.foodWeight = foodWeight;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }
        }

        public static class SportsBean {

            private String startTime;
            /**
             * Sport energy, like diet energy, is a separate string from the details, which hold
             * only names and durations.
             */
            private String energy;
            /**
             * The details share this record's startTime; a detail has no start time of its own.
             */
            private List<DetailsBean> details;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEnergy() {
                return energy;
            }

            public void setEnergy(String energy) {
                this.energy = energy;
            }

            public List<DetailsBean> getDetails() {
                return details;
            }

            public void setDetails(List<DetailsBean> details) {
                this.details = details;
            }

            public static class DetailsBean {

                private String sportName;
                /**
                 * durationTime is text with no unit fixed here; parse it before arithmetic.
                 */
                private String durationTime;

                public String getSportName() {
                    return sportName;
                }

                public void setSportName(String sportName) {
                    this.sportName = sportName;
                }

                public String getDurationTime() {
                    return durationTime;
                }

                public void setDurationTime(String durationTime) {
                    this.durationTime = durationTime;
                }
            }
        }
    }
}
