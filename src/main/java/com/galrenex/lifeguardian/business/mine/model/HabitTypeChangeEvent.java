/*
 * Immutable holder of a type string and an int image value, both fixed at construction and read
 * through getters.
 */
package com.galrenex.lifeguardian.business.mine.model;

public class HabitTypeChangeEvent {
    private String type;
    private int imgResId;
    public HabitTypeChangeEvent(String type,int imgResId) {
        this.type = type;
        this.imgResId = imgResId;
    }
    public String getType() {
        return type;
    }
    public int getImgResId() {
        return imgResId;
    }

}
