/*
 * Holds one lung-instrument history response: withDate and status strings plus a list of DataBean
 * readings. Each reading has a measureDate, a status, a vitalCapacity value with its range, and
 * pef and af values with their own status strings. DataBean is Comparable on measureDate, so a
 * list of readings can be ordered with Collections.sort.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import java.util.List;

public class HistoryLunginstrumentDataBean {

    private String withDate;
    private String status;
    private List<DataBean> data;

    public String getWithDate() {
        return withDate;
    }

    public void setWithDate(String withDate) {
        this.withDate = withDate;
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

    /**
     * Implements the raw Comparable type, so compareTo takes an Object and casts it; passing
     * anything that is not a DataBean throws ClassCastException.
     */
    public static class DataBean implements Comparable {

        private String measureDate;
        private String status;
        private String vitalCapacity;
        private String vitalCapacityArea;
        /**
         * pef状态
         */
        private String pefStatus;
        /**
         * af状态
         */
        private String afStatus;

        public String getPefStatus() {
            return pefStatus;
        }

        public void setPefStatus(String pefStatus) {
            this.pefStatus = pefStatus;
        }

        public String getAfStatus() {
            return afStatus;
        }

        public void setAfStatus(String afStatus) {
            this.afStatus = afStatus;
        }

        private String pef;
        private String af;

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

        public String getVitalCapacity() {
            return vitalCapacity;
        }

        public void setVitalCapacity(String vitalCapacity) {
            this.vitalCapacity = vitalCapacity;
        }

        public String getVitalCapacityArea() {
            return vitalCapacityArea;
        }

        public void setVitalCapacityArea(String vitalCapacityArea) {
            this.vitalCapacityArea = vitalCapacityArea;
        }

        @Override
        public String toString() {
            // Prints six fields: measureDate, status, vitalCapacity, vitalCapacityArea, pef and
            // af. The text leaves out pefStatus and afStatus.
            return "DataBean{" +
                    "measureDate='" + measureDate + '\'' +
                    ", status='" + status + '\'' +
                    ", vitalCapacity='" + vitalCapacity + '\'' +
                    ", vitalCapacityArea='" + vitalCapacityArea + '\'' +
                    ", pef='" + pef + '\'' +
                    ", af='" + af + '\'' +
                    '}';
        }

        /**
         * 按测量日期排序
         */
        @Override
        public int compareTo(Object o) {
            // Ordering is String.compareTo on measureDate, character by character, so "9" sorts
            // after "10", and chronological order holds only if every date string uses the same
            // zero-padded layout. A null measureDate on this bean throws NullPointerException, and
            // so does a null on the other bean.
            DataBean other =(DataBean)o;
            String otherTime = other.getMeasureDate();
            return measureDate.compareTo(otherTime);
        }
    }
}
