/*
 * List of health warning options, each with a check flag, a param string and a warning text; the
 * check flag can hold a screen's current selection.
 */
package com.galrenex.lifeguardian.business.contacts.model;

import java.util.List;

public class HealthWarningItemDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive, so it reads false until set.
         */
        private boolean check;
        private String param;
        private String healthWarning;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public String getHealthWarning() {
            return healthWarning;
        }

        public void setHealthWarning(String healthWarning) {
            this.healthWarning = healthWarning;
        }
    }
}
