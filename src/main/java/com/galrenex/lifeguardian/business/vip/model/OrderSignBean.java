/*
 * Wraps a list of rows that each hold one sign string, stored and returned unchanged; a single
 * result reads as data.get(0).getSign().
 */
package com.galrenex.lifeguardian.business.vip.model;

import java.util.List;

public class OrderSignBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String sign;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
