/*
 * Request bean that carries one city area code into the measure point list request.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.model;

public class GetFreeMeasureMsgBean {
    private String cityAreaCode;

    public String getCityAreaCode() {
        return cityAreaCode;
    }

    public void setCityAreaCode(String cityAreaCode) {
        this.cityAreaCode = cityAreaCode;
    }
}
