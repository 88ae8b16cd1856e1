/*
 * Wraps a list of rows that each hold one content string; with two rows, data.get(1).getContent()
 * returns the second row's text.
 */
package com.galrenex.lifeguardian.business.vip.model;

import java.util.List;

public class GetPhysicalitemDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
