/*
 * Child row for glucometer history. It holds a blood sugar value string, its range string, a
 * foodType string and the tv_timedhm and tv_nomal display strings, and reports item type 2 so it
 * can sit under a HistoryGlucometerOneBean group.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
* @role 历史记录Glucometer
*/

public class HistoryGlucometerRcyBean implements MultiItemEntity{

    /**
     * bloodSugar测量区间
     */
    private String bloodSugarArea;
    /**
     * foodType is stored as given; this class does not check or map its value.
     */
    private String foodType;

    /**
     * 时分
     */
    private String tv_timedhm;
    private String bloodSugar;

    /**
     * 是否属于不正常
     */
    private String tv_nomal;

    public String getBloodSugarArea() {
        return bloodSugarArea;
    }

    public void setBloodSugarArea(String bloodSugarArea) {
        this.bloodSugarArea = bloodSugarArea;
    }

    public String getFoodType() {
        return foodType;
    }

    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    public String getTv_timedhm() {
        return tv_timedhm;
    }

    public void setTv_timedhm(String tv_timedhm) {
        this.tv_timedhm = tv_timedhm;
    }

    public String getTv_nomal() {
        return tv_nomal;
    }

    public void setTv_nomal(String tv_nomal) {
        this.tv_nomal = tv_nomal;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    @Override
    public int getItemType() {
        // Type 2 distinguishes this child from the type-1 group bean in the same multi-type list.
        return 2;
    }


}
