/*
 * Models a urinalysis history response: an outer status and date wrapper around a list of
 * per-measurement records. Each record stores eleven test items, each as a value string with a
 * matching status string, plus range strings for pH and SG only. The two tv_ fields are display
 * extras that are not filled from the other fields, and each record reports a fixed item type so
 * the list can go straight to a multi-item adapter. Nothing is parsed or checked.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Only the nested DataBean implements MultiItemEntity, so the wrapper itself cannot be a list row;
 * callers pass getData() to the adapter.
 */
public class HistoryUranDataBean {

    /**
     * Response-level status, separate from the status field on each DataBean record.
     */
    private String status;
    /**
     * Date text for the whole batch; it stays independent of each record's measureDate.
     */
    private String withDate;
    /**
     * Holds the list reference as given, without copying. It is null until setData is called.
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
     * One urinalysis measurement. The list fields come in value/status pairs, with each status
     * held next to its value in a separate field.
     */
    public static class DataBean implements MultiItemEntity {

        /**
         * Measurement date as text. The class never turns it into tv_timedhm; that field has to be
         * set separately.
         */
        private String measureDate;/* 测量日期*/
        /**
         * The field is spelled pH but its accessors are getPH/setPH, so anything that matches by
         * field name and anything that matches by bean property name see different spellings.
         */
        private String pH;/* pH*/
        private String LEU;/* LEU*/
        private String NIT;/* NIT*/
        private String UBG;/* UBG*/
        private String PRO;/* PRO*/
        private String BLD;/* BLD*/
        private String SG;/* SG*/
        private String KET;/* KET*/
        private String BIL;/* BIL*/
        private String GLU;/* GLU*/
        private String VC;/*  VC */
        /**
         * Status text for the pH value. The other status fields follow the same pattern, one for
         * each test item.
         */
        private String pHStatus;/* pH 状态*/
        private String LEUStatus;/* LEU 状态*/
        private String NITStatus;/* NIT 状态*/
        private String UBGStatus;/* UBG 状态*/
        private String PROStatus;/* PRO 状态*/
        private String BLDStatus;/* BLD 状态*/
        private String SGStatus;/* SG 状态*/
        private String KETStatus;/* KET 状态*/
        private String BILStatus;/* BIL 状态*/
        private String GLUStatus;/* GLU 状态*/
        private String VCStatus;/*  VC 状态*/
        /**
         * Only pH and SG have a range field; the other nine items carry just a value and a status.
         */
        private String pHArea;/* phArea */
        private String SGArea;/* sgArea */
        /**
         * Overall status of this record, distinct from the per-item status fields.
         */
        private String status;

        /**
         * Display-only time text using Chinese hour/minute symbols, set apart from measureDate.
         */
        private String tv_timedhm;/*测量的时间用时分中文符号*/
        /**
         * Display-only status text, set apart from status and the per-item status fields.
         */
        private String tv_nomal;/*正常*/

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

        public String getLEU() {
            return LEU;
        }

        public void setLEU(String LEU) {
            this.LEU = LEU;
        }

        public String getLEUStatus() {
            return LEUStatus;
        }

        public void setLEUStatus(String LEUStatus) {
            this.LEUStatus = LEUStatus;
        }

        public String getNIT() {
            return NIT;
        }

        public void setNIT(String NIT) {
            this.NIT = NIT;
        }

        public String getNITStatus() {
            return NITStatus;
        }

        public void setNITStatus(String NITStatus) {
            this.NITStatus = NITStatus;
        }

        public String getUBG() {
            return UBG;
        }

        public void setUBG(String UBG) {
            this.UBG = UBG;
        }

        public String getUBGStatus() {
            return UBGStatus;
        }

        public void setUBGStatus(String UBGStatus) {
            this.UBGStatus = UBGStatus;
        }

        public String getPRO() {
            return PRO;
        }

        public void setPRO(String PRO) {
            this.PRO = PRO;
        }

        public String getPROStatus() {
            return PROStatus;
        }

        public void setPROStatus(String PROStatus) {
            this.PROStatus = PROStatus;
        }



        public String getPH() {
            return pH;
        }

        public void setPH(String pH) {
            this.pH = pH;
        }

        public String getPHStatus() {
            return pHStatus;
        }

        public void setPHStatus(String pHStatus) {
            this.pHStatus = pHStatus;
        }

        public String getPHArea() {
            return pHArea;
        }

        public void setPHArea(String pHArea) {
            this.pHArea = pHArea;
        }

        public String getBLD() {
            return BLD;
        }

        public void setBLD(String BLD) {
            this.BLD = BLD;
        }

        public String getBLDStatus() {
            return BLDStatus;
        }

        public void setBLDStatus(String BLDStatus) {
            this.BLDStatus = BLDStatus;
        }

        public String getSG() {
            return SG;
        }

        public void setSG(String SG) {
            this.SG = SG;
        }

        public String getSGStatus() {
            return SGStatus;
        }

        public void setSGStatus(String SGStatus) {
            this.SGStatus = SGStatus;
        }

        public String getSGArea() {
            return SGArea;
        }

        public void setSGArea(String SGArea) {
            this.SGArea = SGArea;
        }

        public String getKET() {
            return KET;
        }

        public void setKET(String KET) {
            this.KET = KET;
        }

        public String getKETStatus() {
            return KETStatus;
        }

        public void setKETStatus(String KETStatus) {
            this.KETStatus = KETStatus;
        }

        public String getBIL() {
            return BIL;
        }

        public void setBIL(String BIL) {
            this.BIL = BIL;
        }

        public String getBILStatus() {
            return BILStatus;
        }

        public void setBILStatus(String BILStatus) {
            this.BILStatus = BILStatus;
        }

        public String getGLU() {
            return GLU;
        }

        public void setGLU(String GLU) {
            this.GLU = GLU;
        }

        public String getGLUStatus() {
            return GLUStatus;
        }

        public void setGLUStatus(String GLUStatus) {
            this.GLUStatus = GLUStatus;
        }

        public String getVC() {
            return VC;
        }

        public void setVC(String VC) {
            this.VC = VC;
        }

        public String getVCStatus() {
            return VCStatus;
        }

        public void setVCStatus(String VCStatus) {
            this.VCStatus = VCStatus;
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

        /**
         * Returns the constant view type 2 that the multi-item adapter uses to choose this row's
         * layout.
         */
        @Override
        public int getItemType() {
            return 2;
        }
    }
}
