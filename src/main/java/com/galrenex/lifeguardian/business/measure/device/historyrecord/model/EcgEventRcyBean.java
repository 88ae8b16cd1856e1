/*
 * A mutable holder of id, eventName and times, all kept as strings. Because times is text rather
 * than a number, callers must do any counting or parsing themselves. Each field is null until it
 * is set.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.model;

public class EcgEventRcyBean {

    private String id;
    private String eventName;
    private String times;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
