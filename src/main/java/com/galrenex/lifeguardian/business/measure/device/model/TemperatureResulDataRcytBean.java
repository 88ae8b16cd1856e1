/*
 * Holds one temperature result row as four Strings: the result value, its state, its date and its
 * area. No parsing happens here, and each field stays null until set.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

public class TemperatureResulDataRcytBean {
    private String result;
    /**
     * The underscore field names carry over into the accessors, such as getResult_state and
     * setResult_date.
     */
    private String result_state;
    private String result_date;
    private String result_area;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult_state() {
        return result_state;
    }

    public void setResult_state(String result_state) {
        this.result_state = result_state;
    }

    public String getResult_date() {
        return result_date;
    }

    public void setResult_date(String result_date) {
        this.result_date = result_date;
    }

    public String getResult_area() {
        return result_area;
    }

    public void setResult_area(String result_area) {
        this.result_area = result_area;
    }
}
