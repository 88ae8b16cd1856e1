/*
 * Holds the reply to an upload: a data list of DataBean entries. Each entry pairs a
 * HealthPointBean with a list of cause reason strings and a list of advice strings. Fields are
 * null until set, and the getters return the stored objects, not copies.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

import com.galrenex.lifeguardian.business.mine.model.HealthPointBean;
import java.util.List;

public class DeviceUpLoadDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One result entry. Nothing here enforces a link between positions in causeReason and
     * positions in advice.
     */
    public static class DataBean {

        private HealthPointBean healthPoint;
        private List<String> causeReason;
        private List<String> advice;

        public HealthPointBean getHealthPoint() {
            return healthPoint;
        }

        public void setHealthPoint(HealthPointBean healthPoint) {
            this.healthPoint = healthPoint;
        }

        public List<String> getCauseReason() {
            return causeReason;
        }

        public void setCauseReason(List<String> causeReason) {
            this.causeReason = causeReason;
        }

        public List<String> getAdvice() {
            return advice;
        }

        public void setAdvice(List<String> advice) {
            this.advice = advice;
        }
    }
}
