/*
 * Carries one food's id, typeName, foodName, weight, kcal and image as strings and implements
 * Serializable so it can go through Java serialization.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import java.io.Serializable;

public class FoodDetailSerializable implements Serializable {

    /**
     * All six fields are String, which Java serialization writes directly.
     */
    private String id;
    private String typeName;
    private String foodName;
    /**
     * weight and kcal stay as strings, so any sum or comparison must parse them first.
     */
    private String weight;
    private String kcal;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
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
