/*
 * Holds one blood-oxygen history row as strings: oxygen and heart-rate readings, their ranges, a
 * status text and a time text. A multi-item list adapter renders it, and its constant item type is
 * the only logic in the class.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryOximeterRcyBean implements MultiItemEntity {
    /**
     *
     *  血氧model
     *         param = [saturationArea 血氧范围, heartRateArea 心率范围, tv_timedhm 时间, tv_xueyang 血氧, tv_xinlv 心率, tv_nomal 状态]String
     */

    private String saturationArea;/*血氧范围*/
    private String heartRateArea;/*心率范围*/
    private String tv_timedhm;/*测量的时间用时分中文符号*/
    private String tv_xueyang;/*血氧*/
    private String tv_xinlv;/*心率*/
    /**
     * Holds a status text shown beside the readings; the class does not derive it from the values
     * or ranges.
     */
    private String tv_nomal;/*正常*/

    public String getSaturationArea() {
        return saturationArea;
    }

    public void setSaturationArea(String saturationArea) {
        this.saturationArea = saturationArea;
    }

    public String getHeartRateArea() {
        return heartRateArea;
    }

    public void setHeartRateArea(String heartRateArea) {
        this.heartRateArea = heartRateArea;
    }

    public String getTv_timedhm() {
        return tv_timedhm;
    }

    public void setTv_timedhm(String tv_timedhm) {
        this.tv_timedhm = tv_timedhm;
    }

    public String getTv_xueyang() {
        return tv_xueyang;
    }

    public void setTv_xueyang(String tv_xueyang) {
        this.tv_xueyang = tv_xueyang;
    }

    public String getTv_xinlv() {
        return tv_xinlv;
    }

    public void setTv_xinlv(String tv_xinlv) {
        this.tv_xinlv = tv_xinlv;
    }

    public String getTv_nomal() {
        return tv_nomal;
    }

    public void setTv_nomal(String tv_nomal) {
        this.tv_nomal = tv_nomal;
    }

    /**
     * Returns the fixed view type 2, so a mixed adapter lays out oximeter rows the same way as the
     * other history beans here.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
