/*
 * Holds one meal entry for the two-level diet list and the one-day list: meal type, time, food
 * name, weight, kcal and a list of images. Every text field is a string that is passed through
 * unchanged.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.DietRecordAdapter;

import java.util.List;

/**
 * 功能：二级条目
 */

public class DietDateBean implements MultiItemEntity {
    private String dietType;
    private String dietTime;
    private String foodName;
    private String foodWeight;
    private String kcal;
    /**
     * DietRecordOneDayAdapter hands this list straight to RcyAdapter_Horizontal, which shows one
     * image for each element.
     */
    private List<DietDetailImageBean> image;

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

    public String getKcal() {
        return kcal;
    }

    public void setKcal(String kcal) {
        this.kcal = kcal;
    }

    public void setImage(List<DietDetailImageBean> image) {
        this.image = image;
    }

    public List<DietDetailImageBean> getImage() {
        return image;
    }

    /**
     * Returns TYPE_LEVEL_2, so DietRecordAdapter binds this bean with the item_record_diet layout
     * and casts it back to DietDateBean.
     */
    @Override
    public int getItemType() {
        return DietRecordAdapter.TYPE_LEVEL_2;
    }
}
