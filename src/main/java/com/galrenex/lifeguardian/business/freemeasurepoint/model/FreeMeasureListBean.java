/*
 * Wraps a list of FreeMeasureBean entries under data; unlike its elements, the wrapper is not
 * Serializable.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.model;

import java.util.List;

public class FreeMeasureListBean {

    private List<FreeMeasureBean> data;

    public List<FreeMeasureBean> getData() {
        return data;
    }

    public void setData(List<FreeMeasureBean> data) {
        this.data = data;
    }
}
