/*
 * Response wrapper whose data list holds entries with a single remaining-count field, kept as a
 * string.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.model;

import java.util.List;

public class GetSMSRemainDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored as a string, so callers must parse it before doing any arithmetic with it.
         */
        private String remainNumber;

        public String getRemainNumber() {
            return remainNumber;
        }

        public void setRemainNumber(String remainNumber) {
            this.remainNumber = remainNumber;
        }
    }
}
