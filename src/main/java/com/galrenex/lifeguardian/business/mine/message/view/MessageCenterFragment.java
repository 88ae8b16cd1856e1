/*
 * Shows system messages in the first tab and, in the second tab, a conversation list that is added
 * the first time that tab is shown. It builds on BasePagingFragment: the constructor names the
 * list, mark-read and delete requests, and this class overrides the base hooks for loading a page,
 * tapping a row and long-pressing a row. Marking a message read and deleting an unread message
 * both go through oneUnreadLess. That method lowers the app-wide unread count held in
 * MyApplication and then posts SystemUnReadCountEvent.
 */
package com.galrenex.lifeguardian.business.mine.message.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.common.model.GetOrDelMsgBean;
import com.galrenex.lifeguardian.business.common.model.eventbus.SystemUnReadCountEvent;
import com.galrenex.lifeguardian.business.mine.message.adapter.SystemMsgAdapter;
import com.galrenex.lifeguardian.business.mine.message.model.SystemMsgListDataBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Message centre: the system messages (paged; a tap opens the detail, a long press deletes) and,
 * on the second tab, the chat conversations.
 */
public class MessageCenterFragment extends BasePagingFragment<SystemMsgListDataBean.DataEntity> {

    private SystemMsgAdapter rcyAdapter;
    private View lySystemMsg;
    private View flConversation;

    /**
     * Request names are passed in the base constructor's slot order: list, mark read, a null third
     * slot, then delete.
     */
    public MessageCenterFragment() {
        super(NetRequestMethodNameEnum.LIST_SYSTEM_MESSAGE, NetRequestMethodNameEnum.MODIFY_SYSTEM_MESSAGE_TO_READ,
                null, NetRequestMethodNameEnum.DELETE_SYSTEM_MESSAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view and titleBar are used right after this call, so it must stay first in onCreateView.
        super.setViewResource(R.layout.fragment_message_center, inflater, container, savedInstanceState, true);
        titleBar.setTitle("消息中心");
        rcyAdapter = new SystemMsgAdapter(new ArrayList<SystemMsgListDataBean.DataEntity>());
        // Hands the adapter, the list and swipe view ids, the empty-state layout and a fresh
        // request bean to the base class, which then drives the paged loading.
        initAdapter(rcyAdapter, R.id.rcy_system_msg, R.id.swipe_system_msg, R.layout.layout_empty_news, new BasePagingMsgBean(), 10);
        // The first tab hides and shows the swipe container, not the list view inside it.
        lySystemMsg = view.findViewById(R.id.swipe_system_msg);
        flConversation = view.findViewById(R.id.fl_conversation);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_message);
        // Tab order matters: showTab treats position 0 as the system list and position 1 as the
        // conversations.
        tabLayout.addTab(tabLayout.newTab().setText("系统消息"));
        tabLayout.addTab(tabLayout.newTab().setText("服务消息"));
        // The listener is added after both tabs exist. The automatic selection of the first added
        // tab therefore does not call showTab, and the starting visibility is whatever the layout
        // sets.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the tab that is already selected leaves both views as they are.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return view;
    }

    /**
     * Each valid position shows exactly one of the two views; any other position would hide both.
     */
    private void showTab(int position) {
        lySystemMsg.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        flConversation.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        // The conversation list is made the first time its tab is shown.
        if (position == 1 && getChildFragmentManager().findFragmentById(R.id.fl_conversation) == null) {
            // The findFragmentById check stops repeated switches, or a restored child fragment,
            // from stacking a second list in the container. commit is asynchronous, so the
            // fragment attaches on a later frame.
            getChildFragmentManager().beginTransaction().add(R.id.fl_conversation, new ConversationListFragment()).commit();
        }
    }

    /**
     * Every outcome ends in a single setAdapterList call: the page on success, and null on failure
     * or an empty reply.
     */
    @Override
    public void getAdapterList(BasePagingMsgBean msgBean) {
        getBusinessData(msgBean, new NetResultCallBack<SystemMsgListDataBean>() {
            @Override
            public void onSuccess(SystemMsgListDataBean bean, String methodName) {
                setAdapterList(bean.getData());
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                // Shows the server's error text first, then reports an empty page.
                showMsg(errorMes);
                setAdapterList(null);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                setAdapterList(null);
            }
        });
    }

    /**
     * Opens the message and marks it read on the server.
     */
    @Override
    public void onRcyItemClick(final SystemMsgListDataBean.DataEntity data, final int position) {
        // Only unread ("0") entries send the mark-read request. The detail screen opens right away
        // in either case, without waiting for the reply.
        if ("0".equals(data.getRead())) {
            GetOrDelMsgBean msgBean = new GetOrDelMsgBean();
            msgBean.setId(data.getId());
            setBusinessData(msgBean, new NetResultCallBack<String>() {
                @Override
                public void onSuccess(String response, String methodName) {
                    // Updates the local entry and redraws only that row instead of reloading the
                    // page.
                    data.setRead("1");
                    rcyAdapter.notifyItemChanged(position);
                    oneUnreadLess();
                }

                // On failure the entry stays "0" locally and the unread count is left unchanged.
                @Override
                public void onFailure(int errorCode, String errorMes, String methodName) {
                }

                @Override
                public void onDataEmpty(String response, String methodName) {
                    // An empty reply counts as success, so the entry is still marked read.
                    onSuccess(response, methodName);
                }
            });
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("SerializableBean", data);
        goActivity(null, MessageDetailActivity.class, bundle);
    }

    /**
     * The unread count falls with a message read or deleted, and never below 0: a message that
     * came after the count was asked is not in it.
     */
    private void oneUnreadLess() {
        MyApplication app = MyApplication.getInstance();
        // Example: a count of 3 becomes 2, and a count of 0 stays 0 rather than going to -1.
        app.setSystemUnReadMessageCount(Math.max(0, app.getSystemUnReadMessageCount() - 1));
        // The event carries no value; receivers read the new count back from MyApplication.
        EventBus.getDefault().post(new SystemUnReadCountEvent());
    }

    @Override
    protected boolean doItemLongClick() {
        // Returning true opts this fragment in to the long-press hook below.
        return true;
    }

    @Override
    protected void rcyItemLongClick(final BaseQuickAdapter adapter, final int position) {
        // The entry is captured now because the list can change while the dialog is open.
        final SystemMsgListDataBean.DataEntity entity = rcyAdapter.getData().get(position);
        new CustomDialog.Builder(getActivity())
                .setCancel("取消")
                .setConfirm("删除")
                .content("确定要删除该消息吗?")
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object result, String tag) {
                        GetOrDelMsgBean msgBean = new GetOrDelMsgBean();
                        msgBean.setId(entity.getId());
                        delBusinessData(msgBean, new NetResultCallBack<String>() {
                            @Override
                            public void onSuccess(String response, String methodName) {
                                // Finds the row again with indexOf rather than reusing position,
                                // because rows can move between the long press and the server
                                // reply.
                                rcyAdapter.remove(rcyAdapter.getData().indexOf(entity));
                                // Uses the captured entry's read flag, so deleting a message that
                                // was already marked read does not lower the count a second time.
                                if ("0".equals(entity.getRead())) {
                                    oneUnreadLess();
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMes, String methodName) {
                                showMsg(errorMes);
                            }

                            @Override
                            public void onDataEmpty(String response, String methodName) {
                                // An empty reply is treated as a successful delete.
                                onSuccess(response, methodName);
                            }
                        });
                    }

                    @Override
                    public void dialogCancel() {
                    }
                }).show();
    }
}
