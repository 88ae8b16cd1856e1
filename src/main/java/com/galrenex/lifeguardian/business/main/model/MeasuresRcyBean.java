/*
 * Pairs a measureName string with a select flag; the flag starts false and is read through
 * getSelect rather than isSelect.
 */
package com.galrenex.lifeguardian.business.main.model;

public class MeasuresRcyBean {

    private String measureName;
    private boolean select;

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
