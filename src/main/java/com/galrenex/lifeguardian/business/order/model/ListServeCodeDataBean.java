/*
 * Wraps a list of entries that each pair a code string with a name string; the list and its
 * entries are held by reference and never copied.
 */
package com.galrenex.lifeguardian.business.order.model;

import java.util.List;

public class ListServeCodeDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One code and name pair; both fields stay null until set.
     */
    public static class DataBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
