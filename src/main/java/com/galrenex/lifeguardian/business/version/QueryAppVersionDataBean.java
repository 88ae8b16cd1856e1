/*
 * Holds a list of rows, each pairing a url with a version string; data and every row field stay
 * null until their setter runs.
 */
package com.galrenex.lifeguardian.business.version;

import java.util.List;

public class QueryAppVersionDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String url;
        /**
         * Text, not a number, so any comparison between versions has to be done in the calling
         * code.
         */
        private String version;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
