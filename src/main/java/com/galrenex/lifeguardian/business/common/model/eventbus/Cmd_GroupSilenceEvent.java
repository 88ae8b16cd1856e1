/*
 * Holds an EMMessage from the Hyphenate chat SDK as an event payload; it stays null until
 * setMessage is called.
 */
package com.galrenex.lifeguardian.business.common.model.eventbus;

import com.hyphenate.chat.EMMessage;

public class Cmd_GroupSilenceEvent {
    private EMMessage message;

    public EMMessage getMessage() {
        return message;
    }

    public void setMessage(EMMessage message) {
        this.message = message;
    }
}
