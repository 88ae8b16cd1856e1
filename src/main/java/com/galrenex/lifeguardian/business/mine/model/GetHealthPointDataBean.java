/*
 * Reply wrapper whose data list holds entries that each wrap one HealthPointBean. Callers reach a
 * score through getData().get(i).getHealthPoint(), and either level may be null.
 */
package com.galrenex.lifeguardian.business.mine.model;

import java.util.List;

public class GetHealthPointDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private HealthPointBean healthPoint;

        public HealthPointBean getHealthPoint() {
            return healthPoint;
        }

        public void setHealthPoint(HealthPointBean healthPoint) {
            this.healthPoint = healthPoint;
        }
    }
}
