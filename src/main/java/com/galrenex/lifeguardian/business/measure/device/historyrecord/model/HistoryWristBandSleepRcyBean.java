/*
 * Holds one wristband sleep history row for a multi-item adapter. Each duration (total sleep, deep
 * sleep, light sleep and awake time) is split into two strings, an hour part and a minute part,
 * and the field names do not keep one consistent order between the two parts. The only logic is
 * the fixed item type.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryWristBandSleepRcyBean implements MultiItemEntity {
    /**
     *  手环睡眠
     *        param = [tv_NumHour, tv_shuimianFen, tv_HourShen, tv_HourFen, tv_QianHour, tv_HourQian, tv_SuHour, tv_SuFen]String
     */

    private String tv_timedhm;/*测量的时间 中文符号 */
    /**
     * Total sleep duration, hour part; the minute part is in tv_shuimianFen.
     */
    private String tv_NumHour;/*睡眠时间 */
    private String tv_shuimianFen;/*睡眠时分 */
    /**
     * Deep sleep, hour part; the minute part is in tv_HourFen.
     */
    private String tv_HourShen;/*深睡时间 */
    private String tv_HourFen;/*深睡时分 */
    /**
     * Light sleep, hour part; the minute part is in tv_HourQian.
     */
    private String tv_QianHour;/*浅睡时间 */
    private String tv_HourQian;/*浅睡时分 */
    /**
     * Awake time, hour part; the minute part is in tv_SuFen.
     */
    private String tv_SuHour;/*苏醒时间 */
    private String tv_SuFen;/*苏醒时分 */

    public String getTv_timedhm() {
        return tv_timedhm;
    }

    public void setTv_timedhm(String tv_timedhm) {
        this.tv_timedhm = tv_timedhm;
    }

    public String getTv_NumHour() {
        return tv_NumHour;
    }

    public void setTv_NumHour(String tv_NumHour) {
        this.tv_NumHour = tv_NumHour;
    }

    public String getTv_shuimianFen() {
        return tv_shuimianFen;
    }

    public void setTv_shuimianFen(String tv_shuimianFen) {
        this.tv_shuimianFen = tv_shuimianFen;
    }

    public String getTv_HourShen() {
        return tv_HourShen;
    }

    public void setTv_HourShen(String tv_HourShen) {
        this.tv_HourShen = tv_HourShen;
    }

    public String getTv_HourFen() {
        return tv_HourFen;
    }

    public void setTv_HourFen(String tv_HourFen) {
        this.tv_HourFen = tv_HourFen;
    }

    public String getTv_QianHour() {
        return tv_QianHour;
    }

    public void setTv_QianHour(String tv_QianHour) {
        this.tv_QianHour = tv_QianHour;
    }

    public String getTv_HourQian() {
        return tv_HourQian;
    }

    public void setTv_HourQian(String tv_HourQian) {
        this.tv_HourQian = tv_HourQian;
    }

    public String getTv_SuHour() {
        return tv_SuHour;
    }

    public void setTv_SuHour(String tv_SuHour) {
        this.tv_SuHour = tv_SuHour;
    }

    public String getTv_SuFen() {
        return tv_SuFen;
    }

    public void setTv_SuFen(String tv_SuFen) {
        this.tv_SuFen = tv_SuFen;
    }

    /**
     * Returns the constant view type the multi-item adapter uses to choose the layout.
     */
    @Override
    public int getItemType() {
        return 2;
    }

}
