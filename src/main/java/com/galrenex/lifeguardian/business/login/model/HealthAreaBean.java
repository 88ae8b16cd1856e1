/*
 * Pairs two lists of range entities: general health ranges and vital-capacity ranges. Both fields
 * stay null until they are set, and each getter returns the stored list reference rather than a
 * copy.
 */
package com.galrenex.lifeguardian.business.login.model;

import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.dao.greendao.entity.VitalCapacityArea;

import java.util.List;

public class HealthAreaBean {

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
