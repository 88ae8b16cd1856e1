/*
 * Models a health data reply as a list of entries, each holding analysis notes and measurements. A
 * measurement names a device and a measure time and lists named parameters, each with a value and
 * a status, all as strings. AnalysisBean sits at top level beside DataBean rather than inside it,
 * so code refers to it as HealthData2Bean.AnalysisBean. Nothing is filled or checked here, and
 * every list stays null until set.
 */
package com.galrenex.lifeguardian.business.record.healthdata.model;

import java.util.List;

public class HealthData2Bean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * analysis and measureData are separate lists with no index link between them; an entry
         * can have one without the other.
         */
        private List<AnalysisBean> analysis;
        private List<MeasureDataBean> measureData;

        public List<AnalysisBean> getAnalysis() {
            return analysis;
        }

        public void setAnalysis(List<AnalysisBean> analysis) {
            this.analysis = analysis;
        }

        public List<MeasureDataBean> getMeasureData() {
            return measureData;
        }

        public void setMeasureData(List<MeasureDataBean> measureData) {
            this.measureData = measureData;
        }

        public static class MeasureDataBean {

            private String deviceName;
            private String measureTime;
            /**
             * Each measurement holds its own parameter list, so the same paramName may appear in
             * several measurements.
             */
            private List<ParamBean> param;

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getMeasureTime() {
                return measureTime;
            }

            public void setMeasureTime(String measureTime) {
                this.measureTime = measureTime;
            }

            public List<ParamBean> getParam() {
                return param;
            }

            public void setParam(List<ParamBean> param) {
                this.param = param;
            }

            public static class ParamBean {

                private String paramName;
                /**
                 * paramValue is text, so numeric use needs parsing; status is a separate string
                 * and is not derived from the value here.
                 */
                private String paramValue;
                private String status;

                public String getParamName() {
                    return paramName;
                }

                public void setParamName(String paramName) {
                    this.paramName = paramName;
                }

                public String getParamValue() {
                    return paramValue;
                }

                public void setParamValue(String paramValue) {
                    this.paramValue = paramValue;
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

    public static class AnalysisBean {

        private String doctorSign;
        private String content;

        public String getDoctorSign() {
            return doctorSign;
        }

        public void setDoctorSign(String doctorSign) {
            this.doctorSign = doctorSign;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
