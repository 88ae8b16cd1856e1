package com.galrenex.lifeguardian.business.common.model.eventbus;

/**
 * Posted when the user leaves a lesson, so lesson lists reload.
 */
public class LessonEvent {

    private String event;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
