// Stand-in for Hyphenate chat's group: its members, muted members and whether the current user
// blocks its messages.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMGroup {
    private final String groupId;
    final Set<String> members = new LinkedHashSet<>();
    final List<String> muteList = new ArrayList<>();
    final Set<String> blockedBy = new LinkedHashSet<>();

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isMsgBlocked() {
        return blockedBy.contains(EMClient.getInstance().getCurrentUser());
    }

    public List<String> getMuteList() {
        return new ArrayList<>(muteList);
    }
}
