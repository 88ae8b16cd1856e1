// Stand-in for Hyphenate chat's chat manager, on the in-process chat service of EMClient. Each
// user has their own conversations. Sending stores the message in the sender's conversation and,
// for a single chat, an unread copy in the addressee's; the registered listeners are told of the
// delivery (when delivery acks are asked for in the options) and, when the addressee is the user
// logged in here, receive the message.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Does nothing here, while Hyphenate's loads the stored conversations into memory.
     */
    public void loadAllConversations() {
    }

    private synchronized Map<String, EMConversation> of(String user) {
        Map<String, EMConversation> map = conversationsByUser.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversationsByUser.put(user, map);
        }
        return map;
    }

    private synchronized EMConversation conversation(String user, String id, EMMessage.ChatType chatType) {
        Map<String, EMConversation> map = of(user);
        EMConversation conversation = map.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, chatType == EMMessage.ChatType.GroupChat
                    ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat);
            map.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        return user == null ? Collections.<String, EMConversation>emptyMap() : new LinkedHashMap<>(of(user));
    }

    public synchronized EMConversation getConversation(String id) {
        String user = client.getCurrentUser();
        return user == null ? null : of(user).get(id);
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        String user = client.getCurrentUser();
        // Ignores deleteMessages, while Hyphenate's also deletes the stored messages of the
        // conversation when it is true.
        return user != null && of(user).remove(id) != null;
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Stores the message and tells the listeners before returning, with no message status or
     * callback set, while Hyphenate's sends it asynchronously.
     */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null) {
            return;
        }
        message.from = user;
        message.direct = EMMessage.Direct.SEND;
        conversation(user, message.getTo(), message.getChatType()).appendMessage(message);
        List<EMMessage> received = new ArrayList<>();
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            EMGroup group = client.groupManager().groupOf(message.getTo(), user);
            for (String member : group.members) {
                if (!member.equals(user)) {
                    conversation(member, message.getTo(), message.getChatType()).appendMessage(message.receivedCopy());
                }
            }
        } else {
            EMMessage copy = message.receivedCopy();
            conversation(message.getTo(), user, message.getChatType()).appendMessage(copy);
            if (message.getTo().equals(user)) {
                received.add(copy);
            }
        }
        List<EMMessage> sent = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            if (client.options().getRequireDeliveryAck()) {
                listener.onMessageDelivered(sent);
            }
            if (!received.isEmpty()) {
                if (message.getBody() instanceof EMCmdMessageBody) {
                    listener.onCmdMessageReceived(received);
                } else {
                    listener.onMessageReceived(received);
                }
            }
        }
    }
}
