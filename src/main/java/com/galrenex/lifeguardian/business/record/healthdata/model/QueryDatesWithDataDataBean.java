/*
 * Lists days paired with a status string, one entry per day as received; nothing sorts the list or
 * rejects a repeated day.
 */
package com.galrenex.lifeguardian.business.record.healthdata.model;

import java.util.List;

public class QueryDatesWithDataDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * day and status are both kept as raw text; no date format is checked.
         */
        private String day;
        private String status;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
