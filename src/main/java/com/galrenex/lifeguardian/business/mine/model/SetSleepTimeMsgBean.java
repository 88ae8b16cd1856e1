/*
 * Mutable holder for a sleep hour kept as a string, with no parsing or range check.
 */
package com.galrenex.lifeguardian.business.mine.model;

public class SetSleepTimeMsgBean {

    private String sleepHour;

    public String getSleepHour() {
        return sleepHour;
    }

    public void setSleepHour(String sleepHour) {
        this.sleepHour = sleepHour;
    }
}
