/*
 * Holds one lung-function history row as strings (peak flow, af, starNum, vital capacity, a
 * standard value and a time text) for a multi-item list adapter. Values go in and out through
 * plain accessors with no parsing or checks, so callers must format numbers before setting them.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryLunginstrumentRcyBean implements MultiItemEntity {

    /**
     *  肺功能model
     *      *       param = [pef, af, starNum, vitalCapacity, tv_nomal, tv_timedhm]String
     */

    private String pef;/*峰值流速*/
    /**
     * Kept as text and never read or changed by this class beyond its accessors.
     */
    private String af;
    /**
     * Backing field for two accessor pairs, getStarNum/setStarNum and getStartNum/setStartNum.
     */
    private String starNum;
    private String vitalCapacity;/*肺活量*/
    private String tv_nomal;/*标准值*/
    private String tv_timedhm;/*测量的时间用时分中文符号*/

    public String getPef() {
        return pef;
    }

    public void setPef(String pef) {
        this.pef = pef;
    }

    public String getAf() {
        return af;
    }

    public void setAf(String af) {
        this.af = af;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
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

    /**
     * Reads and writes the same starNum field as getStarNum/setStarNum, so a value set through
     * either name comes back from both.
     */
    public String getStartNum() {
        return starNum;
    }

    public void setStartNum(String startNum) {
        this.starNum = startNum;
    }

    public String getVitalCapacity() {
        return vitalCapacity;
    }

    public void setVitalCapacity(String vitalCapacity) {
        this.vitalCapacity = vitalCapacity;
    }

    /**
     * Returns the constant view type 2, which the library's multi-item adapter uses to choose the
     * row layout; every list bean in this package returns the same value.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
