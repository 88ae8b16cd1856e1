/*
 * Pairs a group id with a silence flag; a newly built event holds a null id and a false flag until
 * the setters are called.
 */
package com.galrenex.lifeguardian.business.common.model.eventbus;

public class GroupSilenceEvent {
    private String groupId;
    private boolean silence; //true表示禁言状态

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isSilence() {
        return silence;
    }

    public void setSilence(boolean silence) {
        this.silence = silence;
    }
}
