// Stand-in for Hyphenate chat's message: sender, addressee, chat type, body and extra attributes.
// It is Parcelable so that it can travel in an Intent, as the app's notification receiver expects.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage implements Parcelable {
    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Direct {SEND, RECEIVE}

    private String msgId;
    String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    Direct direct = Direct.SEND;
    private EMMessageBody body;
    private long msgTime;
    boolean unread;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    private EMMessage() {
    }

    /**
     * The sender is left unset here, unlike the Hyphenate SDK, where a message made for sending
     * carries the logged-in user as its sender.
     */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage();
        message.msgId = UUID.randomUUID().toString();
        message.to = to;
        message.body = new EMTextMessageBody(content);
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    /** The copy that the addressee's conversation keeps. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage();
        copy.msgId = msgId;
        copy.from = from;
        copy.to = to;
        copy.chatType = chatType;
        copy.direct = Direct.RECEIVE;
        copy.body = body;
        copy.msgTime = msgTime;
        copy.unread = true;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The id of the conversation that holds this message: the group, else the other party. */
    public String conversationId() {
        return chatType != ChatType.Chat || direct == Direct.SEND ? to : from;
    }

    /** The sender's user name. */
    public String getUserName() {
        return from;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, long value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (!(value instanceof String)) {
            throw new HyphenateException(500, "no string attribute " + key);
        }
        return (String) value;
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeInt(chatType.ordinal());
        dest.writeInt(direct.ordinal());
        dest.writeLong(msgTime);
        dest.writeInt(unread ? 1 : 0);
        dest.writeMap(attributes);
        String kind;
        String value;
        if (body instanceof EMTextMessageBody) {
            kind = "txt";
            value = ((EMTextMessageBody) body).getMessage();
        } else if (body instanceof EMCmdMessageBody) {
            kind = "cmd";
            value = ((EMCmdMessageBody) body).action();
        } else if (body instanceof EMFileMessageBody) {
            kind = body instanceof EMImageMessageBody ? "image" : body instanceof EMVideoMessageBody ? "video" : "file";
            value = ((EMFileMessageBody) body).getLocalUrl();
        } else {
            kind = "";
            value = null;
        }
        dest.writeString(kind);
        dest.writeString(value);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        @SuppressWarnings("unchecked")
        public EMMessage createFromParcel(Parcel in) {
            EMMessage message = new EMMessage();
            message.msgId = in.readString();
            message.from = in.readString();
            message.to = in.readString();
            message.chatType = ChatType.values()[in.readInt()];
            message.direct = Direct.values()[in.readInt()];
            message.msgTime = in.readLong();
            message.unread = in.readInt() == 1;
            HashMap<String, Object> map = in.readHashMap(EMMessage.class.getClassLoader());
            if (map != null) {
                message.attributes.putAll(map);
            }
            String kind = in.readString();
            String value = in.readString();
            if ("txt".equals(kind)) {
                message.body = new EMTextMessageBody(value);
            } else if ("cmd".equals(kind)) {
                message.body = new EMCmdMessageBody(value);
            } else if ("image".equals(kind)) {
                message.body = new EMImageMessageBody(value);
            } else if ("video".equals(kind)) {
                message.body = new EMVideoMessageBody(value);
            } else if ("file".equals(kind)) {
                message.body = new EMNormalFileMessageBody(value);
            }
            return message;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
