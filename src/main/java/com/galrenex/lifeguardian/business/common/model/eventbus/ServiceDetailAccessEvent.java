/*
 * Marker event with no fields; it carries no data beyond its type.
 */
package com.galrenex.lifeguardian.business.common.model.eventbus;

public class ServiceDetailAccessEvent {
}
