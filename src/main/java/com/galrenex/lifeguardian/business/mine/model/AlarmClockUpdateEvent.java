package com.galrenex.lifeguardian.business.mine.model;

/**
 * Has no fields; only its type tells receivers anything.
 */
public class AlarmClockUpdateEvent {
}
