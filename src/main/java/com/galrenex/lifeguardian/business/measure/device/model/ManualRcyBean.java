/*
 * Holds one row of the manual entry list that ManualRcyAdapter binds. The adapter shows manualName
 * and shows manualData as either text or hint depending on manualUnit. It also uses area for the
 * range check on typed values and, when changeColor is true, turns the value red.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;

public class ManualRcyBean {
    private String manualName;
    private String manualData;
    /**
     * Returned by getHeartArea; when it is null, the row adds no range to the adapter's map.
     */
    private HearthArea area;
    private boolean changeColor;
    /**
     * A null unit makes the adapter place manualData in the field as real text and hide the unit
     * view.
     */
    private String manualUnit;

    public String getManualUnit() {
        return manualUnit;
    }

    public void setManualUnit(String manualUnit) {
        this.manualUnit = manualUnit;
    }


    public boolean getChangeColor() {
        return changeColor;
    }

    public void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
    }
    public String getManualName() {
        return manualName;
    }

    public void setManualName(String manualName) {
        this.manualName = manualName;
    }

    public String getManualData() {
        return manualData;
    }

    public void setManualData(String manualData) {
        this.manualData = manualData;
    }

    public HearthArea getHeartArea() {
        return area;
    }

    public void setHeartArea(HearthArea area) {
        this.area = area;
    }
}
