package com.galrenex.lifeguardian.service.model;

/**
 * Request bean for ADD_TEMPERATURE: one temperature reading, its time and whether it was typed in.
 */
public class AddTemperatureMsgBean {

    private String temperature;
    private String manualEntry;
    private String measureDate;

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getManualEntry() {
        return manualEntry;
    }

    public void setManualEntry(String manualEntry) {
        this.manualEntry = manualEntry;
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }
}
