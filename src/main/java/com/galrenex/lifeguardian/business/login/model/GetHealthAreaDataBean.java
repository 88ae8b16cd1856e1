/*
 * Wraps a list of HealthAreaBean entries under the field data; getData returns null until setData
 * is called.
 */
package com.galrenex.lifeguardian.business.login.model;

import java.util.List;

public class GetHealthAreaDataBean {

    private List<HealthAreaBean> data;

    public List<HealthAreaBean> getData() {
        return data;
    }

    public void setData(List<HealthAreaBean> data) {
        this.data = data;
    }
}
