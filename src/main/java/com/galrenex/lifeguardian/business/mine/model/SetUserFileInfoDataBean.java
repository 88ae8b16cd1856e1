/*
 * Reply whose data entries each pair a HealthPoint entity with a HealthAreaBean. The
 * HealthAreaBean holds two lists of greendao entities, HearthArea and VitalCapacityArea.
 */
package com.galrenex.lifeguardian.business.mine.model;

import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.dao.greendao.entity.VitalCapacityArea;

import java.util.List;

public class SetUserFileInfoDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private HealthAreaBean healthArea;
        /**
         * Same greendao HealthPoint type as in SetMentalHealthDataBean, not HealthPointBean.
         */
        private HealthPoint healthPoint;

        public HealthAreaBean getHealthArea() {
            return healthArea;
        }

        public void setHealthArea(HealthAreaBean healthArea) {
            this.healthArea = healthArea;
        }

        public HealthPoint getHealthPoint() {
            return healthPoint;
        }

        public void setHealthPoint(HealthPoint healthPoint) {
            this.healthPoint = healthPoint;
        }

        /**
         * Holds two entity lists. Either one may be null or empty if the reply omits it, so check
         * before iterating.
         */
        public static class HealthAreaBean {

            /**
             * Its elements are HearthArea entities, kept apart from the VitalCapacityArea list
             * below.
             */
            private List<HearthArea> commonHealthArea;
            private List<VitalCapacityArea> vitalCapacityArea;

            public List<HearthArea> getCommonHealthArea() {
                return commonHealthArea;
            }

            public void setCommonHealthArea(List<HearthArea> commonHealthArea) {
                this.commonHealthArea = commonHealthArea;
            }

            public List<VitalCapacityArea> getVitalCapacityArea() {
                return vitalCapacityArea;
            }

            public void setVitalCapacityArea(List<VitalCapacityArea> vitalCapacityArea) {
                this.vitalCapacityArea = vitalCapacityArea;
            }
        }
    }
}
