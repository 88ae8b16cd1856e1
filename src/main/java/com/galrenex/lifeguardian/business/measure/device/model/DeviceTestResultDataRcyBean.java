/*
 * Holds one test result row: parameter name, result value, unit, a paramArea string and a state,
 * all as Strings. Compared with DeviceShareDataBean, it has paramArea in place of remark and does
 * not implement Parcelable.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

public class DeviceTestResultDataRcyBean {

    private String paramName;
    private String result;
    private String paramUnit;
    /**
     * Stored as one string; any range written inside it is not parsed here.
     */
    private String paramArea;
    private String state;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getParamUnit() {
        return paramUnit;
    }

    public void setParamUnit(String paramUnit) {
        this.paramUnit = paramUnit;
    }

    public String getParamArea() {
        return paramArea;
    }

    public void setParamArea(String paramArea) {
        this.paramArea = paramArea;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
