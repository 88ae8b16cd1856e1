/*
 * Wraps a list of rows, each pairing a huanxinUserName with a realName; both are plain strings
 * with no checks and stay null until set.
 */
package com.galrenex.lifeguardian.business.vip.model;

import java.util.List;

public class CustomServiceBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * The list keeps whatever order and duplicates it was given.
     */
    public static class DataEntity {

        private String huanxinUserName;
        private String realName;

        public String getHuanxinUserName() {
            return huanxinUserName;
        }

        public void setHuanxinUserName(String huanxinUserName) {
            this.huanxinUserName = huanxinUserName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
