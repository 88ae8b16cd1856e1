/*
 * Groups foods by type: a list of type entries, each with a typeName and its own list of foods
 * carrying id, foodName, kcal and image. Foods carry no typeName of their own, so code that
 * flattens the lists must take it from the enclosing entry. Every list and string starts null and
 * is stored by reference.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import java.util.List;

public class GetFoodTypeWithFoodsDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * typeName is the only grouping key; nothing checks that two entries do not share it.
         */
        private String typeName;
        private List<FoodsBean> foods;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public List<FoodsBean> getFoods() {
            return foods;
        }

        public void setFoods(List<FoodsBean> foods) {
            this.foods = foods;
        }

        public static class FoodsBean {

            private String id;
            private String foodName;
            /**
             * kcal is a string and must be parsed for any sum.
             */
            private String kcal;
            private String image;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFoodName() {
                return foodName;
            }

            public void setFoodName(String foodName) {
                this.foodName = foodName;
            }

            public String getKcal() {
                return kcal;
            }

            public void setKcal(String kcal) {
                this.kcal = kcal;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
