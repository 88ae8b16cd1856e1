package com.galrenex.lifeguardian.business.record.medical.model;

import java.util.List;

public class UpLoadImgDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String netPath;

        public String getNetPath() {
            return netPath;
        }

        public void setNetPath(String netPath) {
            this.netPath = netPath;
        }
    }
}
