/*
 * Response wrapper whose data list holds entries that pair an order id with an order number, both
 * strings.
 */
package com.galrenex.lifeguardian.business.order.model;

import java.util.List;

public class AddOrderDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Both values stay strings exactly as set; this class neither parses nor checks them.
     */
    public static class DataBean {

        private String orderId;
        private String orderNumber;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }
    }
}
