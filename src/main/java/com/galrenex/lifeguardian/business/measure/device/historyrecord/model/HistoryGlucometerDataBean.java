/*
 * Holds a withDate string and a list of DataBean rows nested three levels deep. Each row has a
 * measureDate and a paramData list, and each ParamDataBean wraps one ChildDataBean. Each
 * ChildDataBean holds measureDate, measureType, bloodSugar, bloodSugarArea and status strings.
 * Reaching a reading means walking data, then paramData, then childData, and any of these may be
 * null if never set.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import java.util.List;

public class HistoryGlucometerDataBean {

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

    public static class DataBean {

        /**
         * A row's measureDate and each child's measureDate are separate fields, and nothing here
         * keeps them equal.
         */
        private String measureDate;
        private List<ParamDataBean> paramData;

        public String getMeasureDate() {
            return measureDate;
        }

        public void setMeasureDate(String measureDate) {
            this.measureDate = measureDate;
        }

        public List<ParamDataBean> getParamData() {
            return paramData;
        }

        public void setParamData(List<ParamDataBean> paramData) {
            this.paramData = paramData;
        }

        public static class ParamDataBean {

            /**
             * This is a single object, not a list, so each ParamDataBean holds at most one
             * ChildDataBean.
             */
            private ChildDataBean childData;

            public ChildDataBean getChildData() {
                return childData;
            }

            public void setChildData(ChildDataBean childData) {
                this.childData = childData;
            }

            public static class ChildDataBean {

                private String measureDate;
                private String measureType;
                /**
                 * bloodSugar and its Area partner are strings set separately, so any numeric use
                 * needs a parse that handles null or malformed text.
                 */
                private String bloodSugar;
                private String bloodSugarArea;
                private String status;

                public String getMeasureDate() {
                    return measureDate;
                }

                public void setMeasureDate(String measureDate) {
                    this.measureDate = measureDate;
                }

                public String getMeasureType() {
                    return measureType;
                }

                public void setMeasureType(String measureType) {
                    this.measureType = measureType;
                }

                public String getBloodSugar() {
                    return bloodSugar;
                }

                public void setBloodSugar(String bloodSugar) {
                    this.bloodSugar = bloodSugar;
                }

                public String getBloodSugarArea() {
                    return bloodSugarArea;
                }

                public void setBloodSugarArea(String bloodSugarArea) {
                    this.bloodSugarArea = bloodSugarArea;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}
