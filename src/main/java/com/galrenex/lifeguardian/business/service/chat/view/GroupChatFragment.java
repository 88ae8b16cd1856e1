/*
 * Runs a group chat screen on top of the shared chat fragment. It adds a consult button for one
 * group member, a mute banner, and navigation to member and group detail screens. setUpView reads
 * the group data and userId from the arguments, asks the presenter for the group's users, and
 * registers a group change listener that onDestroy removes. onCreate likewise registers with
 * EventBus, and onDestroy unregisters. Mute state reaches the banner by three routes: the ImHelper
 * check in onResume, command messages handled by setSilence (received directly or relayed as
 * Cmd_GroupSilenceEvent), and mute list changes seen by MyGroupListener.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.EaseGroupListener;
import com.hyphenate.easeui.widget.DragView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.common.model.eventbus.Cmd_GroupSilenceEvent;
import com.galrenex.lifeguardian.business.common.model.eventbus.GroupSilenceEvent;
import com.galrenex.lifeguardian.business.service.chat.IGroupChatContact;
import com.galrenex.lifeguardian.business.service.chat.model.GetLessonSettingDataBean;
import com.galrenex.lifeguardian.business.service.chat.model.GroupChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.presenter.GroupChatPresenter;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceEngineerDetailFragment;
import com.galrenex.lifeguardian.im.ImHelper;
import com.galrenex.lifeguardian.util.MyToast;
import com.tool.util.DataUtils;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupChatFragment extends BaseChatFragment implements IGroupChatContact.IGroupChatView<List<GetLessonSettingDataBean.DataBean.GroupUsersBean>>
{
    /**
     * Group id taken from the bundle's group data. When it is null or empty, the users request is
     * never sent and toGroupDetails shows a toast instead of opening details.
     */
    private String serveGroupId;
    private IGroupChatContact.IGroupChatPresenter presenter;
    private MyGroupListener listener;
    /**
     * Read from the "userId" argument. It is both the id checked by ImHelper.isMute and the group
     * id that mute list events must match.
     */
    private String userId;
    /**
     * Text handed to setSilenceViewVisibility each time the mute banner is shown or hidden.
     */
    private String str_silence = "全体禁言";
    /**
     * The first user with type "1" found by getAllInfo. It stays null until one is found, and
     * goDetail does nothing while it is null.
     */
    private GetLessonSettingDataBean.DataBean.GroupUsersBean groupUsersBean=null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Created here because setUpView calls presenter.getDoctorInfo, so the presenter must
        // exist before the view is set up.
        presenter = new GroupChatPresenter(this);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        titleBar.setLeftImageResource(R.drawable.arrows_write_left);
        titleBar.setBackgroundColor(getResources().getColor(R.color.main_color));
        titleBar.setTitleColor(R.color.white);
        Bundle arguments = getArguments();
        // The arguments bundle must be present. A missing "groupData" parcel only skips the title
        // and the users request; the group listener is still registered below.
        GroupChatBundleDataBean groupChatBundleDataBean = arguments.getParcelable("groupData");
        userId = arguments.getString("userId");
        if (groupChatBundleDataBean != null) {
            serveGroupId = groupChatBundleDataBean.getServeGroupId();
            titleBar.setTitle(groupChatBundleDataBean.getLessonName());
            if (!TextUtils.isEmpty(serveGroupId))
            {
                presenter.getDoctorInfo(serveGroupId);

            }
        }
        listener = new MyGroupListener();
        // Kept in a field so onDestroy can remove this same instance from the group manager.
        EMClient.getInstance().groupManager().addGroupChangeListener(listener);

        setChatFragmentListener(new EaseChatFragment.EaseChatFragmentHelper() {

            @Override
            public void onEnterToChatDetails() {

            }

            @Override
            public void onAvatarClick(String userName)
            {
                // Only names shorter than seven characters open the detail screen, replacing this
                // fragment: a 6-character name passes, while a 7-character one shows the toast.
                // The host activity must be a GroupChatActivity for the cast below.
                if(userName.length()<7){
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",51);
                    bundle.putString("userCode",userName);
                    ((GroupChatActivity)getActivity()).startFragmentReplace(GroupChatFragment.this,new ServiceEngineerDetailFragment(),bundle);
                }else {
                    MyToast.showToast("只允许查看服务师信息");
                }

            }

            @Override
            public void onAvatarLongClick(String userName) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message) {

            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }

            @Override
            public void onSetMessageAttributes(EMMessage message) {

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        ImHelper helper = ImHelper.getInstance();
        // This only ever shows the banner; a user who is not muted leaves it as it was, so hiding
        // is left to setSilence and the mute listener.
        boolean isMute = helper.isMute(userId);
        if (isMute) {
            setSilenceViewVisibility(true, str_silence);
        }
    }


    @Override
    protected void registerExtendMenuItem() {
        // only the first two extend menu items are offered in group chat
        for(int i = 0; i < 2; i++){
            // itemStrings, itemdrawables and itemIds must each hold at least two entries, with
            // index i of each describing the same item.
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener);
        }
    }
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
        // Messages go through setSilence in list order, so the last gag or ungag action in a batch
        // decides the banner.
        for (EMMessage message:messages) {
            setSilence(message);
        }
    }

    private void setSilence(EMMessage message) {
        // The cast assumes every message handed here carries a command body.
        EMCmdMessageBody cmdMessageBody = (EMCmdMessageBody) message.getBody();
        // An empty action posts no event. Any other action posts one, even if it matches neither
        // gag string; in that case the event's silence flag is never set here.
        if (DataUtils.checkStrNotNull(cmdMessageBody.action())) {
            GroupSilenceEvent event = new GroupSilenceEvent();
            if (cmdMessageBody.action().equals(getResources().getString(R.string.GROUP_GAG)))
            {
                // Records the mute state in the fragment's own arguments: "1" when gagged here,
                // "0" when ungagged in the branch below.
                getArguments().putString("silence","1");
                event.setSilence(true);
                setSilenceViewVisibility(true,str_silence);
            }
            else if (cmdMessageBody.action().equals(getResources().getString(R.string.GROUP_GAG_REMOVE)))
            {
                getArguments().putString("silence","0");
                event.setSilence(false);
                setSilenceViewVisibility(false,str_silence);
            }
            // Rebroadcast so other EventBus subscribers learn of the change.
            EventBus.getDefault().post(event);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Cmd_GroupSilenceEvent event)
    {
        // Lets command messages wrapped in a Cmd_GroupSilenceEvent take the same path as
        // onCmdMessageReceived. ThreadMode.MAIN keeps the banner update on the UI thread.
        setSilence(event.getMessage());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate and the listener added in setUpView. Without
        // both removals, the destroyed fragment would keep receiving callbacks.
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().groupManager().removeGroupChangeListener(listener);

    }

    @Override
    protected void toGroupDetails() {
        // Without a group id from setUpView there is no group to open, so the user is told they
        // are no longer in the class instead.
        if(DataUtils.checkStrNotNull(serveGroupId)){
            Bundle bundle=new Bundle();
            bundle.putString("serveGroupId",serveGroupId);
            ((GroupChatActivity)getActivity()).startFragmentReplace(this,new GroupChatDetailFragment(),bundle);
        }else {
            MyToast.showToast("您已不在该课堂");
        }

    }

    @Override
    public void getAllInfo(List<GetLessonSettingDataBean.DataBean.GroupUsersBean> usersBeanList) {
        for(int i=0;i<usersBeanList.size();i++){
            if(usersBeanList.get(i).getUserType().equals("1")){
                groupUsersBean=usersBeanList.get(i);
                break;
            }
        }

        if(groupUsersBean!=null){
            mDragView.setVisibility(View.VISIBLE);
            dragTitle.setText("咨 询");
            GlideImageLoader.getInstance().displayCircleImage(getActivity(), dragIcon, groupUsersBean.getPhoto(), MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
            mDragView.setMyOnclickListenner(new DragView.MyOnclickListenner() {
                @Override
                public void myonclick() {
                    goDetail();
                }
            });
        }
    }
    /**
     * Passes the chosen user's id under "id", not the "userCode" used by avatar clicks, and uses
     * startFragment rather than startFragmentReplace.
     */
    protected void goDetail() {
        if (groupUsersBean!=null){
            Bundle bundle=new Bundle();
            bundle.putInt("type",51);
            bundle.putString("id",groupUsersBean.getUserId());
            ((GroupChatActivity)getActivity()).startFragment(this,new ServiceEngineerDetailFragment(),bundle);
        }
    }


    /**
     * Receives group manager events for any group. Removal and destruction only refresh unread
     * counts, while mute list changes toggle the banner for the current user.
     */
    private class MyGroupListener extends EaseGroupListener{
        @Override
        public void onUserRemoved(String groupId, String groupName) {
            ImHelper.getInstance().sendUnReadCountEvent();
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            ImHelper.getInstance().sendUnReadCountEvent();
        }

        @Override
        public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {
            super.onMuteListAdded(groupId, mutes, muteExpire);
            // Acts only when the event's group id equals userId and the current user is in the
            // list, returning at the first match.
            if (groupId.equals(userId))
            {
                for (String mute : mutes)
                {
                    if (mute.equals(EMClient.getInstance().getCurrentUser()))
                    {
                        setSilenceViewVisibility(true, str_silence);
                        return;
                    }
                }
            }
        }

        @Override
        public void onMuteListRemoved(String groupId, List<String> mutes) {
            // Mirrors onMuteListAdded but hides the banner.
            super.onMuteListRemoved(groupId, mutes);
            if (groupId.equals(userId))
            {
                for (String mute : mutes)
                {
                    if (mute.equals(EMClient.getInstance().getCurrentUser()))
                    {
                        setSilenceViewVisibility(false, str_silence);
                        return;
                    }
                }
            }
        }
    }

}
