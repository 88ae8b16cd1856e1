/*
 * Holds a reply whose data list wraps order ids, one per DataEntity. The list is null until set
 * and is returned without copying.
 */
package com.galrenex.lifeguardian.business.mine.message.model;

import java.util.List;

public class KeepServiceBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
