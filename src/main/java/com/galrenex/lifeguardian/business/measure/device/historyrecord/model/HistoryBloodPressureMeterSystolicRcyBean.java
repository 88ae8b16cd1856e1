/*
 * Child row for blood-pressure history. It holds display strings for the upper and lower pressure,
 * the heart rate, the time and a marker, plus range strings for systolic, diastolic and pulse, and
 * reports item type 2 for a multi-type list.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryBloodPressureMeterSystolicRcyBean implements MultiItemEntity{

    /**
     * 收缩压 测量区间
     */
    private String systolicArea;
    /**
     * 脉搏 测量区间
     */
    private String heartRateArea;

    /**
     * 舒张压 测量区间
     */
    private String diastolicArea;

    /**
     * 异常标记
     */
    private String tv_nomal;

    /**
     * 血压上
     */
    private String  tv_ssy;

    /**
     * 血压下
     */
    private String  tv_szy;

    /**
     * 心率
     */
    private String  tv_xinlv;

    /**
     * 时分
     */
    private String tv_timedhm;
    public String getSystolicArea() {
        return systolicArea;
    }

    public void setSystolicArea(String systolicArea) {
        this.systolicArea = systolicArea;
    }

    public String getDiastolicArea() {
        return diastolicArea;
    }

    public void setDiastolicArea(String diastolicArea) {
        this.diastolicArea = diastolicArea;
    }

    public String getHeartRateArea() {
        return heartRateArea;
    }

    public void setHeartRateArea(String heartRateArea) {
        this.heartRateArea = heartRateArea;
    }

    public String getTv_nomal() {
        return tv_nomal;
    }

    public void setTv_nomal(String tv_nomal) {
        this.tv_nomal = tv_nomal;
    }

    public String getTv_timedhm() {
        return tv_timedhm;
    }

    public void setTv_timedhm(String tv_timedhm) {
        this.tv_timedhm = tv_timedhm;
    }

    public String getTv_ssy() {
        return tv_ssy;
    }

    public void setTv_ssy(String tv_ssy) {
        this.tv_ssy = tv_ssy;
    }

    public String getTv_szy() {
        return tv_szy;
    }

    public void setTv_szy(String tv_szy) {
        this.tv_szy = tv_szy;
    }

    public String getTv_xinlv() {
        return tv_xinlv;
    }

    public void setTv_xinlv(String tv_xinlv) {
        this.tv_xinlv = tv_xinlv;
    }

    @Override
    public int getItemType() {
        // Fixed child type 2, matching the other history child rows, while group rows use 1.
        return 2;
    }
}
