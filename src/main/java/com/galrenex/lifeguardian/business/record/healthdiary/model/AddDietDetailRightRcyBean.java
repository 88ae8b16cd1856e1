/*
 * Describes one food row with id, name, kcal, image and weight strings, a select flag and three
 * int positions. The positions are plain ints that default to 0, so an unset position cannot be
 * told apart from index 0. Nothing here derives sumPosition from leftPosition and rightPosition;
 * callers set each one.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

public class AddDietDetailRightRcyBean {

    private String id;
    private String foodName;
    private String kcal;
    private String image;
    /**
     * weight and kcal are strings, so any total must parse them first and handle empty or
     * malformed text.
     */
    private String weight;
    /**
     * select starts false and changes only through setSelect.
     */
    private boolean select;
    private int leftPosition;
    private int rightPosition;
    private int sumPosition;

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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getLeftPosition() {
        return leftPosition;
    }

    public void setLeftPosition(int leftPosition) {
        this.leftPosition = leftPosition;
    }

    public int getRightPosition() {
        return rightPosition;
    }

    public void setRightPosition(int rightPosition) {
        this.rightPosition = rightPosition;
    }

    public int getSumPosition() {
        return sumPosition;
    }

    public void setSumPosition(int sumPosition) {
        this.sumPosition = sumPosition;
    }
}
