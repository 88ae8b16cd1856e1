/*
 * Wrapper for a response whose data field holds a list of RecommendDataBean; getData returns null
 * until setData is called.
 */
package com.galrenex.lifeguardian.business.main.model;

import java.util.List;

public class RecommendMsgResult {

    private List<RecommendDataBean> data;

    public List<RecommendDataBean> getData() {
        return data;
    }

    public void setData(List<RecommendDataBean> data) {
        this.data = data;
    }
}
