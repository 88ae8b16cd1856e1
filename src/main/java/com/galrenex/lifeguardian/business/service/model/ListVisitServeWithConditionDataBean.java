/*
 * Holds a list of ListRecommendedServeBean as data, null until set, so each element has the health
 * life item type.
 */
package com.galrenex.lifeguardian.business.service.model;

import java.util.List;

public class ListVisitServeWithConditionDataBean {

    private List<ListRecommendedServeBean> data;

    public List<ListRecommendedServeBean> getData() {
        return data;
    }

    public void setData(List<ListRecommendedServeBean> data) {
        this.data = data;
    }
}
