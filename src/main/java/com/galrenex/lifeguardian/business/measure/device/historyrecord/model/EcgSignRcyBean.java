/*
 * A mutable holder of the time, rate and image strings plus a symptom list of strings.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

import java.util.List;

public class EcgSignRcyBean {

    private String time;
    private String rate;
    /**
     * The getter returns this very list, not a copy, so changes made through it show up in the
     * bean; it stays null until setSymptom runs.
     */
    private List<String> symptom;
    private String image;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public List<String> getSymptom() {
        return symptom;
    }

    public void setSymptom(List<String> symptom) {
        this.symptom = symptom;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
