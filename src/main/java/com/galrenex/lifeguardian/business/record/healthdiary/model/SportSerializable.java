/*
 * Serializable holder for one sport entry: id, name, kcal, start time and duration, all as
 * strings. Implementing Serializable lets Java serialization carry it as one object.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import java.io.Serializable;

public class SportSerializable implements Serializable {

    private String sportId;
    private String sportName;
    /**
     * kcal, startTime and durationTime are stored as text with no format check, so any string set
     * here comes back unchanged and must be parsed before any arithmetic.
     */
    private String kcal;
    private String startTime;
    private String durationTime;

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public String getKcal() {
        return kcal;
    }

    public void setKcal(String kcal) {
        this.kcal = kcal;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }
}
