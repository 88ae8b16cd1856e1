package com.galrenex.lifeguardian.business.common.model.eventbus;

/**
 * Posted when a coupon purchase succeeds.
 */
public class CouponSuccessEvent {
}
