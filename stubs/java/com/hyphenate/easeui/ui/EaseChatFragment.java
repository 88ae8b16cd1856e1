// Stand-in for EaseUI's chat screen: a plain screen (layout ease_fragment_chat) with a title bar,
// the conversation's messages as rows (sender and text), a floating drag view, and an input menu
// with a send button and extend-menu buttons. Arguments: "chatType" (1 single, 2 group) and
// "userId" (the user or group chatted with). Sent messages go through the chat manager; received
// ones for this conversation show up and are marked read while the screen is in front.
package com.hyphenate.easeui.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message) throws HyphenateException;

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        /**
         * Never called in this stub, so custom chat rows are not used; EaseUI asks the helper for
         * its row provider when it sets up the message list.
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected static final int ITEM_TAKE_PICTURE = 1;
    protected static final int ITEM_PICTURE = 2;
    protected static final int ITEM_LOCATION = 3;
    protected int[] itemStrings = {R.string.ease_attach_take_pic, R.string.ease_attach_picture, R.string.ease_attach_location};
    protected int[] itemdrawables = {R.drawable.ease_chat_takepic, R.drawable.ease_chat_image, R.drawable.ease_chat_location};
    protected int[] itemIds = {ITEM_TAKE_PICTURE, ITEM_PICTURE, ITEM_LOCATION};

    protected EaseTitleBar titleBar;
    protected EaseChatInputMenu inputMenu;
    protected ListView listView;
    protected String toChatUsername;
    protected int chatType;
    protected EaseChatInputMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener;
    protected EaseChatFragmentHelper chatFragmentHelper;
    private final List<EMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        chatType = args.getInt("chatType", 1);
        toChatUsername = args.getString("userId");
        initView();
        setUpView();
    }

    protected void initView() {
        titleBar = (EaseTitleBar) getView().findViewById(R.id.title_bar);
        listView = (ListView) getView().findViewById(R.id.message_list);
        inputMenu = (EaseChatInputMenu) getView().findViewById(R.id.input_menu);
        listView.setAdapter(adapter);
        extendMenuItemClickListener = new EaseChatInputMenu.EaseChatExtendMenuItemClickListener() {
            @Override
            public void onClick(int itemId, View view) {
                // The helper's return value is ignored and nothing else happens, unlike EaseUI,
                // which takes a photo, opens the gallery or picks a location itself when the
                // helper returns false.
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onExtendMenuItemClick(itemId, view);
                }
            }
        };
        registerExtendMenuItem();
        inputMenu.setSendListener(new EaseChatInputMenu.SendListener() {
            @Override
            public void onSend(String content) {
                sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
            }
        });
    }

    protected void setUpView() {
        titleBar.setTitle(toChatUsername == null ? "" : EaseUI.getInstance().getUser(toChatUsername).getNickname());
        if (chatType == 2) {
            titleBar.setRight_text("群详情");
            titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toGroupDetails();
                }
            });
        }
        refreshMessages();
    }

    protected void registerExtendMenuItem() {
        for (int i = 0; i < itemStrings.length; i++) {
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener);
        }
    }

    public void setChatFragmentListener(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    /**
     * Empty in this stub, so onEnterToChatDetails is never called; EaseUI calls it from here for a
     * group that the group manager knows.
     */
    protected void toGroupDetails() {
    }

    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // Only chat type 2 is mapped here; EaseUI also marks the message as a chat room message
        // for chat type 3.
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshMessages();
    }

    /** Reloads the conversation's messages and marks them read. */
    private void refreshMessages() {
        messages.clear();
        EMConversation conversation = toChatUsername == null ? null : EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            listView.setSelection(messages.size() - 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refreshMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) {
                        refreshMessages();
                    }
                }
            });
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage message = getItem(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setPadding(16, 12, 16, 12);
            TextView name = new TextView(parent.getContext());
            name.setText(EaseUI.getInstance().getUser(message.getFrom()).getNickname() + ": ");
            TextView bubble = new TextView(parent.getContext());
            bubble.setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "[" + message.getBody().getClass().getSimpleName() + "]");
            row.addView(name);
            row.addView(bubble);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarClick(message.getFrom());
                    }
                }
            });
            name.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarLongClick(message.getFrom());
                    }
                    return true;
                }
            });
            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        try {
                            // The returned flag is ignored here; in EaseUI a false result lets the
                            // chat row run its default bubble handling.
                            chatFragmentHelper.onMessageBubbleClick(message);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            bubble.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onMessageBubbleLongClick(message);
                    }
                    return true;
                }
            });
            return row;
        }
    }
}
