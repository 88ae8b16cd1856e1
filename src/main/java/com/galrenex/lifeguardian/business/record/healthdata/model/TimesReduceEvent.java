/*
 * Holds one int time value, fixed by the constructor.
 */
package com.galrenex.lifeguardian.business.record.healthdata.model;

public class TimesReduceEvent {

    private int time;

    public int getTime() {
        return time;
    }
    public TimesReduceEvent(int time){
        this.time = time;
    }
}
