/*
 * Holds a withDate string and a list of DataBean rows, each with measureDate, temperature,
 * temperatureArea and status strings.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import java.util.List;

public class HistoryGetTemperatureDataBean {

    /**
     * Belongs to the response as a whole; each row still has its own measureDate.
     */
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

        private String measureDate;
        /**
         * temperature is text, not a number, so any comparison or formatting needs a parse that
         * copes with null or malformed values.
         */
        private String temperature;
        private String temperatureArea;
        private String status;

        public String getMeasureDate() {
            return measureDate;
        }

        public void setMeasureDate(String measureDate) {
            this.measureDate = measureDate;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getTemperatureArea() {
            return temperatureArea;
        }

        public void setTemperatureArea(String temperatureArea) {
            this.temperatureArea = temperatureArea;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
