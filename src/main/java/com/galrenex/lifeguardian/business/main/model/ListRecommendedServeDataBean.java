/*
 * Wraps a list of ListRecommendedServeBean entries, a type from the service package, under the
 * field data; it is null until setData is called.
 */
package com.galrenex.lifeguardian.business.main.model;

import com.galrenex.lifeguardian.business.service.model.ListRecommendedServeBean;

import java.util.List;

public class ListRecommendedServeDataBean {

    private List<ListRecommendedServeBean> data;

    public List<ListRecommendedServeBean> getData() {
        return data;
    }

    public void setData(List<ListRecommendedServeBean> data) {
        this.data = data;
    }
}
