/*
 * Wraps a list of DataBean entries, each holding one HealthPointBean from the mine package.
 * Neither level checks for null, so an entry's healthPoint stays null until setHealthPoint is
 * called.
 */
package com.galrenex.lifeguardian.business.diagnosis.modle;

import com.galrenex.lifeguardian.business.mine.model.HealthPointBean;
import java.util.List;

public class DiagnosisDataBean {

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
