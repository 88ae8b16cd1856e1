package com.galrenex.lifeguardian.business.common.model.eventbus;

/**
 * Posted when an order changes: "pay", "refund" or "outLesson".
 */
public class OrderEvent {

    private String orderEvent;

    public String getOrderEvent() {
        return orderEvent;
    }

    public void setOrderEvent(String orderEvent) {
        this.orderEvent = orderEvent;
    }
}
