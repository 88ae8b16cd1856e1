/*
 * Holds a list of the top-level OrgBean as data, null until set.
 */
package com.galrenex.lifeguardian.business.service.model;

import java.util.List;

public class ListStoreDataBean {

    private List<OrgBean> data;

    public List<OrgBean> getData() {
        return data;
    }

    public void setData(List<OrgBean> data) {
        this.data = data;
    }
}
