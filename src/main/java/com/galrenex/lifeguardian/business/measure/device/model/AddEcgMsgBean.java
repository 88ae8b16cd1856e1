/*
 * Carries one ECG entry to send: heart rate, rhythmId, signType, a list of tag strings, an image
 * string and the measure date. Values are stored as given. The tags list is kept by reference, so
 * changes the caller makes to it after setTags show up here.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

import java.util.List;

public class AddEcgMsgBean {

    private String heartRate;
    private String rhythmId;
    private String signType;
    /**
     * Null until setTags is called; an empty list and null stay distinct values.
     */
    private List<String> tags;
    private String image;
    private String measureDate;

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getRhythmId() {
        return rhythmId;
    }

    public void setRhythmId(String rhythmId) {
        this.rhythmId = rhythmId;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }
}
