/*
 * Wraps a list of entries, each holding a single orderInfo string. Nothing here reads inside that
 * string; it is stored and returned as given.
 */
package com.galrenex.lifeguardian.business.service.model;

import java.util.List;

public class GetOrderInfoDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }
    }
}
