/*
 * Response wrapper whose data list holds recharge records. Each record implements the library's
 * MultiItemEntity and reports a fixed view type, so the multi-item adapter lays every record out
 * with the same child layout.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GetSMSRechargeRecordDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One recharge record, the level-2 row (type 2) under a SMSRechargeRecordOneBean header.
     */
    public static class DataBean implements MultiItemEntity {

        private String title;
        private String remark;
        private String createDate;
        /**
         * Kept as the raw string from the data; this class does not interpret it.
         */
        private String logoType;

        /**
         * The value is the same for every record whatever its fields hold, so whichever layout is
         * registered under type 2 renders all of them.
         */
        @Override
        public int getItemType() {
            return 2;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getLogoType() {
            return logoType;
        }

        public void setLogoType(String logoType) {
            this.logoType = logoType;
        }
    }
}
