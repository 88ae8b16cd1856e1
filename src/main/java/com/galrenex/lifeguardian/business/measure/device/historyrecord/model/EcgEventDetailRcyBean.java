/*
 * A mutable holder of three strings, time, rate and image. Each is null until its setter runs, and
 * the getters return the stored values unchanged, with no conversion.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

public class EcgEventDetailRcyBean {

    private String time;
    private String rate;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
