package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

/**
 * Does not implement MultiItemEntity, unlike the history row beans, so it suits a single-type
 * list.
 */
public class MeasureFruitRcyBean {
    /**
     * 测量结果显示项
     */
    private String measureType;/*测量类型*/
    /**
     * Reading as text; unit text is kept separately in measureDanwei, so the display joins the
     * two.
     */
    private String measureNum;/*测量数值*/
    /**
     * Range text kept next to measureStatus. The class does not derive the status from the number
     * or the range.
     */
    private String measureArea;/*测量范围*/
    private String measureStatus;/*测量状态*/
    private String measureDanwei;/* 单位 */

    public String getMeasureStatus() {
        return measureStatus;
    }

    public void setMeasureStatus(String measureStatus) {
        this.measureStatus = measureStatus;
    }

    public String getMeasureType() {
        return measureType;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public String getMeasureNum() {
        return measureNum;
    }

    public void setMeasureNum(String measureNum) {
        this.measureNum = measureNum;
    }

    public String getMeasureArea() {
        return measureArea;
    }

    public void setMeasureArea(String measureArea) {
        this.measureArea = measureArea;
    }

    public String getMeasureDanwei() {
        return measureDanwei;
    }

    public void setMeasureDanwei(String measureDanwei) {
        this.measureDanwei = measureDanwei;
    }
}
