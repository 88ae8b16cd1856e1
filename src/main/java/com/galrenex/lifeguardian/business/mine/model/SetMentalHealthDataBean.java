/*
 * Reply whose data entries each carry a HealthPoint from the greendao entity package. That is a
 * different type from the HealthPointBean used by GetHealthPointDataBean, so the two are not
 * interchangeable.
 */
package com.galrenex.lifeguardian.business.mine.model;

import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;

import java.util.List;

public class SetMentalHealthDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private HealthPoint healthPoint;

        public HealthPoint getHealthPoint() {
            return healthPoint;
        }

        public void setHealthPoint(HealthPoint healthPoint) {
            this.healthPoint = healthPoint;
        }
    }
}
