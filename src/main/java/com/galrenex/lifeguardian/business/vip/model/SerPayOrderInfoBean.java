/*
 * Wraps a list of rows that each carry one orderId string; a one-order result is read as
 * data.get(0).getOrderId(), which throws if data is null or empty.
 */
package com.galrenex.lifeguardian.business.vip.model;

import java.util.List;

public class SerPayOrderInfoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
