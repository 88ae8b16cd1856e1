/*
 * Wraps one action name string as a message event, set on construction and replaceable through the
 * setter afterwards.
 */
package com.galrenex.lifeguardian.business.common.model.eventbus;

public class SimpleMessageEvent {
    private String actionName;

    public SimpleMessageEvent(String actionName) {
        this.actionName = actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return actionName;
    }
}
