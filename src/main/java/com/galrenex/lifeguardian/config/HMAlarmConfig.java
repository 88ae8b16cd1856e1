/*
 * Key strings for an alarm clock entry and its ring name and ring URL.
 */
package com.galrenex.lifeguardian.config;

public class HMAlarmConfig {
    /**
     * 闹钟
     */
    public final static String ALARM_CLOCK = "alarm_clock";

    /**
     * 闹钟铃声名称
     */
    public final static String ALARM_RING_NAME = "alarm_ring_name";

    /**
     * 闹钟铃声URL
     */
    public final static String ALARM_RING_URL = "alarm_ring_url";
}
