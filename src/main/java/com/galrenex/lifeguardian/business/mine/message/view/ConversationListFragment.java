/*
 * Shows the IM conversation list for the message screen and opens a single or group chat when a
 * row is tapped, using server profile data fetched by conversation id through the presenter. The
 * presenter is created in getDataFromNet, so taps before the first fetch do nothing. The id lists
 * start empty, are filled from the loaded conversations and grow as messages arrive; a message
 * batch with a new id causes another fetch. Loading and navigation cast the host activity to
 * MessageActivity.
 */
package com.galrenex.lifeguardian.business.mine.message.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mine.message.IConversationContact;
import com.galrenex.lifeguardian.business.mine.message.model.GetServeDataByHuanxinAcountDataBean;
import com.galrenex.lifeguardian.business.mine.message.presenter.ConversationListPresenter;
import com.galrenex.lifeguardian.business.service.chat.model.GroupChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.model.SingleChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.view.GroupChatActivity;
import com.galrenex.lifeguardian.business.service.chat.view.SingleChatActivity;
import com.galrenex.lifeguardian.im.ImHelper;
import com.galrenex.lifeguardian.util.MyToast;
import com.tool.util.CollectionUtils;
import com.tool.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends EaseConversationListFragment implements IConversationContact.IConversationFragment, EMMessageListener {
    /**
     * IM ids of single-chat conversations sent to the presenter; set empty in onCreate, filled
     * from conversationList on the first fetch and extended by incoming messages.
     */
    private List<String> userIds;
    /**
     * Same role as userIds, for group-chat conversations.
     */
    private List<String> groupIds;
    private IConversationContact.IConversationPresenter presenter;
    /**
     * Built once by refreshList and reused for every later call.
     */
    private Runnable uiRunnable;

    /**
     * 会话列表项点击监听
     */
    EaseConversationListItemClickListener listItemClickListener = new EaseConversationListItemClickListener() {
        @Override
        public void onListItemClicked(EMConversation conversation) {
            startChatFragment(conversation);
        }
    };

    @Override
    protected void initView() {
        super.initView();
        // Empty-state view with a refresh action, placed in the base class's error container.
        View emptyView = View.inflate(getActivity(), R.layout.layout_empty_news, null);
        errorItemContainer.addView(emptyView);
        View tv_refresh = emptyView.findViewById(R.id.tv_refresh);
        tv_refresh.setVisibility(View.VISIBLE);
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the click runs on the UI thread, where runOnUiThread executes the
                // runnable at once, so the list is reloaded before getDataFromNet checks it.
                refreshList();
                getDataFromNet();
            }
        });
    }

    @Override
    protected void setUpView() {
        hideTitleBar();
        // The row listener and the hidden search bar are set before super.setUpView runs.
        setConversationListItemClickListener(listItemClickListener);
        getView().findViewById(R.id.search_bar).setVisibility(View.GONE);
        super.setUpView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (CollectionUtils.collectionState(groupIds) == CollectionUtils.COLLECTION_NULL) {
            groupIds = new ArrayList<>();
        }
        if (CollectionUtils.collectionState(userIds) == CollectionUtils.COLLECTION_NULL) {
            userIds = new ArrayList<>();
        }

        // Registered here and removed in onDestroy, so incoming messages reach this fragment only
        // while it exists.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    protected void onConnectionConnected() {
        if (CollectionUtils.collectionState(conversationList) == CollectionUtils.COLLECTION_SIZE_0) {
            errorItemContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fetch only runs when there are conversations to collect ids from.
        if (CollectionUtils.collectionState(conversationList) == CollectionUtils.COLLECTION_UNEMPTY) {
            errorItemContainer.setVisibility(View.GONE);
            getDataFromNet();
        }
    }

    private void getDataFromNet() {
        if (presenter == null)
            presenter = new ConversationListPresenter(ConversationListFragment.this);
        // Ids are rebuilt from conversationList only while a list is empty; once filled they are
        // kept and only grown by messageReceived. Example: three conversations, two Chat and one
        // GroupChat, give userIds of size 2 and groupIds of size 1 for the request.
        if (CollectionUtils.collectionState(conversationList) == CollectionUtils.COLLECTION_UNEMPTY) {
            if (CollectionUtils.collectionState(groupIds) == CollectionUtils.COLLECTION_SIZE_0) {
                groupIds = getHxGroupId();
            }
            if (CollectionUtils.collectionState(userIds) == CollectionUtils.COLLECTION_SIZE_0) {
                userIds = getHxUserId();
            }
            presenter.getConversationInfo(userIds, groupIds);
        }
    }

    /**
     * Collects conversation ids of type Chat, skipping null entries; getHxGroupId does the same
     * for GroupChat.
     */
    private List<String> getHxUserId() {
        List<String> list = new ArrayList<>();
        for (EMConversation conversation : conversationList) {
            if (conversation != null) {
                if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                    String id = conversation.conversationId();
                    list.add(id);
                }
            }
        }
        return list;
    }

    private List<String> getHxGroupId() {
        List<String> list = new ArrayList<>();
        for (EMConversation conversation : conversationList) {
            if (conversation != null) {
                if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                    String id = conversation.conversationId();
                    list.add(id);
                }
            }
        }
        return list;
    }


    /**
     * Does nothing until getDataFromNet has created the presenter. The conversation id is looked
     * up in the presenter's cached server data to build the chat screen's arguments.
     */
    private void startChatFragment(EMConversation conversation) {
        if (presenter != null) {
            GetServeDataByHuanxinAcountDataBean.DataBean bean = presenter.getUserInfo(conversation.conversationId());
            if (bean != null) {
                // Group rows pass a GroupChatBundleDataBean under groupData; single rows pass a
                // SingleChatBundleDataBean under SerializableBean, both through
                // MessageActivity.goActivity with a null key.
                if (conversation.isGroup()) {
                    Bundle toGroupArgs = new Bundle();
                    GroupChatBundleDataBean groupChatBean = new GroupChatBundleDataBean();
                    groupChatBean.setImId(bean.getHuanxinUserName());
                    groupChatBean.setLessonName(bean.getServeGroupName());
                    groupChatBean.setServeGroupId(bean.getServeGroupId());
                    toGroupArgs.putParcelable("groupData", groupChatBean);
                    if (getActivity() != null) {
                        ((MessageActivity) getActivity()).goActivity(null, GroupChatActivity.class, toGroupArgs);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    SingleChatBundleDataBean dataBean = new SingleChatBundleDataBean();
                    dataBean.setAvatar(bean.getPhoto());
                    dataBean.setImUserName(bean.getHuanxinUserName());
                    dataBean.setRealName(bean.getRealName());
                    dataBean.setCode(bean.getCode());
                    dataBean.setUserId(bean.getUserId());
                    dataBean.setOrderId(bean.getOrderId());
                    bundle.putParcelable("SerializableBean", dataBean);
                    ((MessageActivity) getActivity()).goActivity(null, SingleChatActivity.class, bundle);
                }
            } else {
                // Without server data the chat cannot open; messages are marked read and an
                // unread-count event is sent so the count reflects the change.
                MyToast.showToast("服务器出现错误，请联系客服");
                conversation.markAllMessagesAsRead();
                ImHelper.getInstance().sendUnReadCountEvent();
            }
        }
    }

    @Override
    public void showLoading() {
        if (getActivity() != null)
            ((MessageActivity) getActivity()).showLoading("正在获取记录..");
    }

    @Override
    public void closeLoading() {
        if (getActivity() != null)
            ((MessageActivity) getActivity()).closeLoading();
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy, mirroring the registration in onCreate.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroy();
    }

    @Override
    public void showMsg(String msg) {
        MyToast.showToast(msg);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        boolean isConversationAddListed = false;
        for (EMMessage message : list) {
            // The non-short-circuit |= sends every message through messageReceived even after one
            // returns true; one new id is enough for a single refetch after the loop.
            isConversationAddListed |= messageReceived(message);
            // Called per message; each call posts the same runnable.
            refreshList();
        }
        if (isConversationAddListed)
            getDataFromNet();
    }

    private boolean messageReceived(EMMessage message) {
        // Returns true only when the conversation id is new to userIds (Chat) or groupIds
        // (GroupChat); other chat types and blank ids return false.
        if (DataUtils.checkStrNotNull(message.conversationId())) {
            String messageId = message.conversationId();
            if (message.getChatType().equals(EMMessage.ChatType.Chat)) {
                if (!userIds.contains(messageId)) {
                    userIds.add(messageId);
                    return true;
                }
            } else if (message.getChatType().equals(EMMessage.ChatType.GroupChat)) {
                if (!groupIds.contains(messageId)) {
                    groupIds.add(messageId);
                    return true;
                }
            }
        }
        return false;
    }

    private void refreshList() {
        if (uiRunnable == null) {
            uiRunnable = new Runnable() {
                @Override
                public void run() {
                    // Rebuilds the shared conversationList in place on the UI thread and hides the
                    // empty-state view once rows exist.
                    conversationList.clear();
                    conversationList.addAll(loadConversationList());
                    conversationListView.refresh();
                    if (CollectionUtils.collectionState(conversationList) == CollectionUtils.COLLECTION_UNEMPTY && errorItemContainer.isShown()) {
                        errorItemContainer.setVisibility(View.GONE);
                    }
                }
            };
        }
        // Skipped while detached, so nothing is refreshed then.
        if(getActivity()!=null)
        getActivity().runOnUiThread(uiRunnable);
    }

    /**
     * Command, read, delivery and change events are not handled here.
     */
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
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }
}
