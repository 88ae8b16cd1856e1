package com.galrenex.lifeguardian.business.record.healthdata.model;

/**
 * Posted when a day is picked in the calendar; date is yyyy-MM-dd.
 */
public class CalendarClickEvent {

    private String date;

    public CalendarClickEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
