/*
 * Holds a reply listing recommended consult entries: a data list of DataBean entries, each with
 * id, own, huanxinUserName, realName and photo as strings. Nothing here filters, sorts or checks
 * the entries.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

import java.util.List;

public class DeviceRecommendConsultDataBean {

    /**
     * Null until set; getData returns the stored list itself, not a copy, so callers that change
     * it change this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry. own is kept as a raw string, and nothing here interprets its values.
     */
    public static class DataBean {

        private String id;
        private String own;
        private String huanxinUserName;
        private String realName;
        private String photo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOwn() {
            return own;
        }

        public void setOwn(String own) {
            this.own = own;
        }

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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
