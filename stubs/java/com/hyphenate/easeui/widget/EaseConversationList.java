// Stand-in for EaseUI's conversation list view: one row per conversation with the other side's
// nickname, the unread count and the last message.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.controller.EaseUI;

import java.util.List;

public class EaseConversationList extends ListView {
    private List<EMConversation> conversations;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations == null ? 0 : conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // Each row is a bare TextView of nickname, unread count in brackets and last message text,
        // with a non-text body shown as its class name, unlike EaseUI's conversation adapter,
        // which inflates a row layout with avatar, time and an unread badge.
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            row.setPadding(24, 24, 24, 24);
            EMConversation conversation = getItem(position);
            StringBuilder text = new StringBuilder(EaseUI.getInstance().getUser(conversation.conversationId()).getNickname());
            int unread = conversation.getUnreadMsgCount();
            if (unread > 0) {
                text.append("  (").append(unread).append(')');
            }
            EMMessage last = conversation.getLastMessage();
            if (last != null) {
                text.append('\n').append(last.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) last.getBody()).getMessage() : "[" + last.getBody().getClass().getSimpleName() + "]");
            }
            row.setText(text);
            return row;
        }
    };

    public EaseConversationList(Context context) {
        this(context, null);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EMConversation> conversations) {
        this.conversations = conversations;
        setAdapter(adapter);
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
