package com.galrenex.lifeguardian.business.common.model.eventbus;

/**
 * Posted when the count of unread system messages changes.
 */
public class SystemUnReadCountEvent {
}
