/*
 * Holds one food entry: id, typeName, foodName, image, kcal and foodWeight, all strings that
 * default to null and are stored without checks.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

public class AddDietRcyBean {

    /**
     * id is not checked for uniqueness across entries.
     */
    private String id;
    private String typeName;
    private String foodName;
    private String image;
    /**
     * kcal and foodWeight are kept as text, so arithmetic on them requires parsing that can fail;
     * this class never converts them.
     */
    private String kcal;
    private String foodWeight;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
