/*
 * Holds one ECG history response: withDate, methodName and status strings plus a list of DataBean
 * entries. Each DataBean carries a date, two size strings (autoSize and activeSize) and a
 * tv_timedhm display string. It reports item type 2 so it can be a child row in a multi-type list.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HistoryEcgDataBean {

    private String withDate;
    private String methodName;
    private String status;
    /**
     * Null until setData runs; a null list and an empty list reach callers as different states.
     */
    private List<DataBean> data;

    public String getWithDate() {
        return withDate;
    }

    public void setWithDate(String withDate) {
        this.withDate = withDate;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements MultiItemEntity{
        /**
         * 时分
         */
        private String tv_timedhm;
        /**
         * autoSize and activeSize are kept as strings, so any sum or comparison needs parsing
         * first, and an unset one is null.
         */
        private String autoSize;
        private String activeSize;
        private String date;

        public String getTv_timedhm() {
            return tv_timedhm;
        }

        public void setTv_timedhm(String tv_timedhm) {
            this.tv_timedhm = tv_timedhm;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAutoSize() {
            return autoSize;
        }

        public void setAutoSize(String autoSize) {
            this.autoSize = autoSize;
        }

        public String getActiveSize() {
            return activeSize;
        }

        public void setActiveSize(String activeSize) {
            this.activeSize = activeSize;
        }

        @Override
        public int getItemType() {
            return 2;
        }
    }
}
