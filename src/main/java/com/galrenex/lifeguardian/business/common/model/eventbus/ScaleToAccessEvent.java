/*
 * Carries one int flag; setFlag returns the event itself, so creating and setting can be chained.
 */
package com.galrenex.lifeguardian.business.common.model.eventbus;

public class ScaleToAccessEvent {
    private int flag;

    public int getFlag() {
        return flag;
    }

    public ScaleToAccessEvent setFlag(int flag) {
        this.flag = flag;
        return this;
    }
}
