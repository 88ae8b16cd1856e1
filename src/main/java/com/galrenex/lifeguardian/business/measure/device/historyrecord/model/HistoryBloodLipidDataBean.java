/*
 * Holds one blood-lipid history response: a status string, a withDate string and a list of
 * DataBean readings. For LDL, HDL, TC, TG and the lipid ratio, each DataBean keeps a value string,
 * a range string named ...Area and a status string named ...Status, the same value, range and
 * status shape that MeasureFruitAdapter colors by. DataBean reports item type 2, so it can sit as
 * a child row under a type-1 group bean such as HistoryBaseOneBean in a multi-type list.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HistoryBloodLipidDataBean {

    private String status;
    private String withDate;
    /**
     * Null until setData is called; for callers, a null list and an empty list are different
     * states.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWithDate() {
        return withDate;
    }

    public void setWithDate(String withDate) {
        this.withDate = withDate;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One reading. Every field is a String, so numeric comparison or formatting needs parsing by
     * the caller, and a value that was never set stays null rather than zero.
     */
    public static class DataBean implements MultiItemEntity {

        /**
         * Each measure uses three parallel fields that share a prefix: the value (LDL), its range
         * (LDLArea) and its status (LDLStatus). Renaming a measure means changing all three
         * fields, their accessors and toString.
         */
        private String LDL;
        private String HDL;
        private String TC;
        private String TG;
        private String LDLArea;
        private String HDLArea;
        private String TCArea;
        private String TGArea;
        private String LDLStatus;
        private String HDLStatus;
        private String TCStatus;
        private String TGStatus;
        /**
         * Timestamp string for this reading, separate from the list-level withDate of the
         * enclosing bean.
         */
        private String measureDate;
        /**
         * Reading-level status, distinct from the four per-measure status fields and from the
         * response-level status of the outer class.
         */
        private String status;
        /**
         * 血脂比率
         */
        private String lapidRatio;
        /**
         * 血脂比率测量区间
         */
        private String lapidRatioArea;
        /**
         * 血脂比率状态
         */
        private String lapidRatioStatus;

        /**
         * Display holders with no range or status partners; they are read and written only through
         * their own accessors.
         */
        private String tv_timedhm;
        private String tv_nomal;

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

        public String getLDL() {
            return LDL;
        }

        public void setLDL(String LDL) {
            this.LDL = LDL;
        }

        public String getHDL() {
            return HDL;
        }

        public void setHDL(String HDL) {
            this.HDL = HDL;
        }

        public String getTC() {
            return TC;
        }

        public void setTC(String TC) {
            this.TC = TC;
        }

        public String getTG() {
            return TG;
        }

        public void setTG(String TG) {
            this.TG = TG;
        }

        public String getLDLArea() {
            return LDLArea;
        }

        public void setLDLArea(String LDLArea) {
            this.LDLArea = LDLArea;
        }

        public String getHDLArea() {
            return HDLArea;
        }

        public void setHDLArea(String HDLArea) {
            this.HDLArea = HDLArea;
        }

        public String getTCArea() {
            return TCArea;
        }

        public void setTCArea(String TCArea) {
            this.TCArea = TCArea;
        }

        public String getTGArea() {
            return TGArea;
        }

        public void setTGArea(String TGArea) {
            this.TGArea = TGArea;
        }

        public String getLDLStatus() {
            return LDLStatus;
        }

        public void setLDLStatus(String LDLStatus) {
            this.LDLStatus = LDLStatus;
        }

        public String getHDLStatus() {
            return HDLStatus;
        }

        public void setHDLStatus(String HDLStatus) {
            this.HDLStatus = HDLStatus;
        }

        public String getTCStatus() {
            return TCStatus;
        }

        public void setTCStatus(String TCStatus) {
            this.TCStatus = TCStatus;
        }

        public String getTGStatus() {
            return TGStatus;
        }

        public void setTGStatus(String TGStatus) {
            this.TGStatus = TGStatus;
        }

        public String getMeasureDate() {
            return measureDate;
        }

        public void setMeasureDate(String measureDate) {
            this.measureDate = measureDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLapidRatio() {
            return lapidRatio;
        }

        public void setLapidRatio(String lapidRatio) {
            this.lapidRatio = lapidRatio;
        }

        public String getLapidRatioArea() {
            return lapidRatioArea;
        }

        public void setLapidRatioArea(String lapidRatioArea) {
            this.lapidRatioArea = lapidRatioArea;
        }

        public String getLapidRatioStatus() {
            return lapidRatioStatus;
        }

        public void setLapidRatioStatus(String lapidRatioStatus) {
            this.lapidRatioStatus = lapidRatioStatus;
        }

        @Override
        public int getItemType() {
            // Returns the fixed child type 2, while group rows in this package return 1; a
            // multi-type adapter uses this number to choose the row layout.
            return 2;
        }

        @Override
        public String toString() {
            // Prints all nineteen fields, including the two display holders, and renders nulls as
            // the text null, so one call logs a whole reading.
            return "DataBean{" +
                    "LDL='" + LDL + '\'' +
                    ", HDL='" + HDL + '\'' +
                    ", TC='" + TC + '\'' +
                    ", TG='" + TG + '\'' +
                    ", LDLArea='" + LDLArea + '\'' +
                    ", HDLArea='" + HDLArea + '\'' +
                    ", TCArea='" + TCArea + '\'' +
                    ", TGArea='" + TGArea + '\'' +
                    ", LDLStatus='" + LDLStatus + '\'' +
                    ", HDLStatus='" + HDLStatus + '\'' +
                    ", TCStatus='" + TCStatus + '\'' +
                    ", TGStatus='" + TGStatus + '\'' +
                    ", measureDate='" + measureDate + '\'' +
                    ", status='" + status + '\'' +
                    ", lapidRatio='" + lapidRatio + '\'' +
                    ", lapidRatioArea='" + lapidRatioArea + '\'' +
                    ", lapidRatioStatus='" + lapidRatioStatus + '\'' +
                    ", tv_timedhm='" + tv_timedhm + '\'' +
                    ", tv_nomal='" + tv_nomal + '\'' +
                    '}';
        }
    }
}
