/*
 * Holds one wristband step history row as four strings (time, step count, kilocalories and
 * distance) for a multi-item list adapter, with a fixed item type.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryWristBandStepRcyBean implements MultiItemEntity {
    /**
     *
     *  手环计步
     *       param = [tv_timedhm, tv_bushu, tv_kcal, tv_kiml]String
     */

    private String tv_timedhm;/*时间 */
    /**
     * Step count, kcal and distance are stored as strings without units, so the caller adds any
     * unit text.
     */
    private String tv_bushu;/*步数 */
    private String tv_kcal;/*千卡 */
    private String tv_kiml;/*里程数 */

    public String getTv_timedhm() {
        return tv_timedhm;
    }

    public void setTv_timedhm(String tv_timedhm) {
        this.tv_timedhm = tv_timedhm;
    }

    public String getTv_bushu() {
        return tv_bushu;
    }

    public void setTv_bushu(String tv_bushu) {
        this.tv_bushu = tv_bushu;
    }

    public String getTv_kcal() {
        return tv_kcal;
    }

    public void setTv_kcal(String tv_kcal) {
        this.tv_kcal = tv_kcal;
    }

    public String getTv_kiml() {
        return tv_kiml;
    }

    public void setTv_kiml(String tv_kiml) {
        this.tv_kiml = tv_kiml;
    }

    /**
     * Returns the same constant view type that the other history row beans use.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
