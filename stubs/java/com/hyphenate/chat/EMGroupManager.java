// Stand-in for Hyphenate chat's group manager, on the in-process chat service of EMClient. A group
// comes into being with the first group message sent to it, its sender its first member.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final EMClient client;
    private final Map<String, EMGroup> groups = new HashMap<>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    synchronized EMGroup groupOf(String groupId, String member) {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            groups.put(groupId, group);
        }
        group.members.add(member);
        return group;
    }

    /**
     * Does nothing here, while Hyphenate's loads the stored groups into memory.
     */
    public void loadAllGroups() {
    }

    /** The group, when the user logged in is one of its members. */
    public synchronized EMGroup getGroup(String groupId) {
        EMGroup group = groups.get(groupId);
        String user = client.getCurrentUser();
        return group != null && user != null && group.members.contains(user) ? group : null;
    }

    private EMGroup requireGroup(String groupId) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "group not found: " + groupId);
        }
        return group;
    }

    public synchronized void blockGroupMessage(String groupId) throws HyphenateException {
        requireGroup(groupId).blockedBy.add(client.getCurrentUser());
    }

    public synchronized void unblockGroupMessage(String groupId) throws HyphenateException {
        requireGroup(groupId).blockedBy.remove(client.getCurrentUser());
    }

    public synchronized void leaveGroup(String groupId) throws HyphenateException {
        requireGroup(groupId).members.remove(client.getCurrentUser());
    }

    /**
     * Listeners are only kept, and no method here calls them, while Hyphenate's tells them of
     * group changes as they arrive.
     */
    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }
}
