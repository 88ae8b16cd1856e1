/*
 * Holds a list of ConsultServeBean as data, null until set; it has the same shape as
 * HealthConsultDataBean.
 */
package com.galrenex.lifeguardian.business.service.model;

import java.util.List;

public class ListConsultWithConditionDataBean {

    private List<ConsultServeBean> data;

    public List<ConsultServeBean> getData() {
        return data;
    }

    public void setData(List<ConsultServeBean> data) {
        this.data = data;
    }
}
