/*
 * Holds a withDate string and a list of DataBean rows meant for a multi-type list adapter. Each
 * row keeps measureDate, heartRate, heartRateArea and status strings, plus the tv_timedhm and
 * tv_nomal strings.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class HistoryGetHeartRateDataBean {

    private String withDate;
    private List<DataBean> data;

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
     * Implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose multi-item
     * adapters choose a row's layout from the value getItemType returns.
     */
    public static class DataBean implements MultiItemEntity {

        private String measureDate;
        private String heartRate;
        private String heartRateArea;
        private String status;
        private String tv_timedhm;
        private String tv_nomal;

        /**
         * Fixed at 2 for every instance, so all rows of this type use whichever layout the adapter
         * registers for type 2; rows that need a different layout must return another value.
         */
        @Override
        public int getItemType() {
            return 2;
        }

        public String getMeasureDate() {
            return measureDate;
        }

        public void setMeasureDate(String measureDate) {
            this.measureDate = measureDate;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getHeartRateArea() {
            return heartRateArea;
        }

        public void setHeartRateArea(String heartRateArea) {
            this.heartRateArea = heartRateArea;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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
    }
}
