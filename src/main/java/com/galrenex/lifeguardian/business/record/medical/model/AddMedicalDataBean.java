/*
 * Response wrapper whose data list holds entries that each carry only an id string; no check here
 * keeps the list non-null or non-empty.
 */
package com.galrenex.lifeguardian.business.record.medical.model;

import java.util.List;

public class AddMedicalDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
