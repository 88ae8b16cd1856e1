/*
 * Wraps the chat SDK (EMClient with the EaseUI kit) as a lazily created singleton that is also its
 * message listener. Construction runs EaseUiSetting once: it initialises EaseUI, supplies user
 * profiles from local databases, registers this object for messages, registers a broadcast
 * receiver for background notifications and adds a connection listener. Incoming messages update
 * the sender cache and post an unread-count event on EventBus, and when the app is in the
 * background they are broadcast for notification. Command messages are reposted as events. Login,
 * logout, group and conversation helpers forward to the SDK, and the isLogin flag records the last
 * login outcome.
 */
package com.galrenex.lifeguardian.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.NetUtils;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.common.model.eventbus.Cmd_GroupSilenceEvent;
import com.galrenex.lifeguardian.business.login.view.LoginActivity;
import com.galrenex.lifeguardian.business.main.view.MainActivity;
import com.galrenex.lifeguardian.business.mine.message.model.ServiceUnReadMsgCountEvent;
import com.galrenex.lifeguardian.common.dao.greendao.entity.ImUserInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.ImUserInfoManager;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.reveice.ImEventMsgNotification;
import com.galrenex.lifeguardian.util.LogUtil;
import com.galrenex.lifeguardian.util.MyToast;
import com.tool.util.CollectionUtils;
import com.tool.util.DataUtils;
import com.jalvinor.bluetooth.ble.BleToothHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CustomDialog.OnClickListener so that the singleton itself receives the buttons of the
 * re-login dialog built in showDialog.
 */
public class ImHelper implements EMMessageListener, CustomDialog.OnClickListener {
    private String TAG = "ImHelper";
    private static ImHelper instance;
    private EaseUI easeUI;
    /**
     * Captured when the field is initialised, so MyApplication must exist before the first
     * getInstance call; it is used for EaseUI init, receiver registration and the notification
     * broadcast.
     */
    private Context context = MyApplication.getInstance();
    /**
     * Written only by the login callbacks: true after a successful login and false after any login
     * error. It starts false, and nothing else writes it.
     */
    private boolean isLogin;

    private ImHelper() {
        // All listener and receiver registration happens here, once per singleton; calling the
        // public EaseUiSetting again would register them a second time.
        EaseUiSetting();
    }


    /**
     * The first call builds the helper and with it runs all SDK setup; later calls return the same
     * object. The second null check inside the class lock keeps two threads that both saw null
     * from constructing it twice.
     */
    public static ImHelper getInstance() {
        if (instance == null) {
            synchronized (ImHelper.class) {
                if (instance == null) {
                    instance = new ImHelper();
                }
            }
        }
        return instance;
    }

    /**
     * EaseUi设置
     */
    public void EaseUiSetting() {
        //EaseUi设置开始
        EMOptions options = new EMOptions();

        if (MyApplication.getInstance().isTestEnvironment()) {
            options.setAppKey("YOUR_ORG#YOUR_APP");
            LogUtil.e("Im", " appKey:" + "YOUR_ORG#YOUR_APP");
        } else {
            options.setAppKey("YOUR_ORG#YOUR_APP");
            LogUtil.e("Im", " appKey:" + "YOUR_ORG#YOUR_APP");
        }
        // Group invitations are not accepted automatically, and auto-login lets the SDK restore
        // the previous session when the app starts.
        options.setAcceptInvitationAlways(false);
        //自动登录
        options.setAutoLogin(true);
        // Asks the SDK for read and delivery receipts; delivery receipts are what reach
        // onMessageDelivered below.
        options.setRequireAck(true);
        options.setRequireDeliveryAck(true);
        easeUI = EaseUI.getInstance();
        easeUI.init(context, options);
        // EaseUI calls this provider whenever it needs a user's name and avatar, and getUserInfo
        // always returns a non-null EaseUser.
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {


            @Override
            public EaseUser getUser(String username) {
                //用户资料信息设置
                return getUserInfo(username);
            }
        });
        //添加消息接收器
        EMClient.getInstance().chatManager().addMessageListener(this);
        //消息接收自定义消息处理
        ImEventMsgNotification msg = new ImEventMsgNotification();
        // The action string comes from the IM_MESSAGE resource, and showNotification broadcasts
        // with the same action, which is how background messages reach ImEventMsgNotification.
        IntentFilter intentFilter = new IntentFilter(MyApplication.getInstance().getResources().getString(R.string.IM_MESSAGE));
        //注册吊起新intentFilter事件的接收者
        context.registerReceiver(msg, intentFilter);
        //自定义消息通话处理完毕
        EMClient.getInstance().addConnectionListener(new MyConnectionListener());
        //EaseUi设置结束
    }

    // 弹窗 重新登陆点击 事件
    @Override
    public void dialogConfirm(Object result, String tag) {
        // Retries with the stored credentials and no callback. A success here still sets isLogin
        // true.
        loginToHuanXin(MyApplication.getInstance().getImUserName(), MyApplication.getInstance().getImPwd(), null);
    }

    // 弹窗 退出（再次登陆）
    @Override
    public void dialogCancel() {
        // Cancelling the dialog logs out of chat through the no-callback overload.
        exitApp();
    }


    /**
     * 用户资料信息
     *
     * @param username
     * @return
     */
    public EaseUser getUserInfo(String username) {
        //用户资料信息设置
        EaseUser user = new EaseUser(username);
        //判断是否为当前登录的用户
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            //用户资料信息设置
            UserBaseInfo bean = UserManager.getInstance().queryBaseInfo();
            // Without a stored UserBaseInfo record, the current user's EaseUser keeps only the
            // username.
            if (bean != null) {
                user.setAvatar(bean.getPhoto());
                user.setNickname(bean.getName());
                //打印出用户头像及User名字
                Log.i(TAG, "Avatar:" + bean.getPhoto() + ",name:" + bean.getName());
            }
        } else {
            // Other users come from the ImUserInfo cache that setDataToDB fills from incoming
            // message attributes. An empty name or URL is skipped and leaves that EaseUser field
            // unset.
            ImUserInfo imUserInfo = ImUserInfoManager.getInstance().query(username);
            if (imUserInfo != null) {
                //连接对方的加好昵称
                if (DataUtils.checkStrNotNull(imUserInfo.getName())) {
                    user.setNickname(imUserInfo.getName());
                }
                //连接对方的加好头像
                if (DataUtils.checkStrNotNull(imUserInfo.getUrl())) {
                    user.setAvatar(imUserInfo.getUrl());
                }
            }
        }
        return user;
    }

    //接收消息

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        //接收所有会话的消息列表
        for (EMMessage message : messages) {
            //保存自己需要的数据
            setDataToDB(messages);
            // The event carries the SDK's total unread count across conversations, read after the
            // sender cache is written.
            sendUnReadCountEvent();

            // Foreground state is checked per message, so while the app is in the background each
            // message gets its own broadcast.
            if (!MyApplication.getInstance().isAppOnForeground()) {
                //显示信息 吊起自定义消息
                showNotification(message);
            }
        }
    }

    private void showNotification(EMMessage message) {
        //在此处 吊起新的intent
        Intent intent = new Intent(MyApplication.getInstance().getResources().getString(R.string.IM_MESSAGE));
        // setPackage restricts the broadcast to receivers inside this app's package.
        intent.setPackage(context.getPackageName());
        // The extra key is the same IM_MESSAGE string as the action, and the EMMessage object
        // itself travels as the extra.
        intent.putExtra(MyApplication.getInstance().getResources().getString(R.string.IM_MESSAGE), message);
        context.sendBroadcast(intent);
    }

    /**
     * 数据保存到数据库
     *
     * @param messages
     */
    private void setDataToDB(List<EMMessage> messages) {
        // The try wraps each message. If getStringAttribute throws for a message lacking headUrl
        // or nick, only that message is skipped.
        for (EMMessage message : messages) {
            try {
                ImUserInfo userInfo = new ImUserInfo();
                userInfo.setUrl(message.getStringAttribute("headUrl")); // 头像URL
                userInfo.setName(message.getStringAttribute("nick")); // 名字
                userInfo.setUserHxId(message.getUserName()); // 发送者环信Id，携带
                // The entry is keyed on the sender's chat id from getUserName, the same id that
                // getUserInfo later passes to query.
                ImUserInfoManager.getInstance().update(userInfo);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    //接收CMD消息
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        //透传消息接收
        for (EMMessage message : messages) {
            //内部实现方法
            Cmd_GroupSilenceEvent event = new Cmd_GroupSilenceEvent();
            // Each command message is posted as a Cmd_GroupSilenceEvent without filtering, so
            // subscribers have to inspect the message to see whether it concerns them.
            event.setMessage(message);
            EventBus.getDefault().post(event);

        }
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        Log.i(TAG, "消息已送达。消息为：" + list.get(0).getBody());
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    /**
     * 连接状态监听
     */
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        //断开连接
        @Override
        public void onDisconnected(int error) {

            switch (error) {
                case 207:
                    //帐号已被移除
                    break;
                case 206:
                    //帐号在其他设备登录成功后
                    Activity activity = MyApplication.getInstance().getActivityTop();
                    // Only the account-on-another-device code shows a dialog. It is posted to the
                    // top activity's UI thread because dialogs need that thread, and nothing is
                    // shown when no activity is on top.
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //弹窗
                                //登录提醒
                                showDialog(activity);
                            }
                        });
                    }
                    break;
                default:
                    // 连接不到聊天服务器,检查网络是否可用
                    if (NetUtils.hasNetwork(context)) {

                    } else {
                        ///连接不到聊天服务器
                    }
                    break;
            }
        }
    }

    // 创建一个 弹窗 （被挤下线）
    private void showDialog(Activity activity) {
        // Touching outside and key presses cannot dismiss the dialog, so the user has to pick a
        // button. Through setListener(this) the buttons land in dialogConfirm or dialogCancel.
        new CustomDialog.Builder(activity)
                .content("您的账号已在其他地方登录，请重新登录").setListener(this)
                .setCanceledOnTouchOutside(false)
                .setKeyDownCancel(false)
                .setCancel("退出登录").setConfirm("重新登录")
                .show();
    }


    /**
     * 群组是否接受群消息   是否屏蔽群聊天信息  true：屏蔽
     *
     * @param groupId
     * @return
     */
    public boolean isGroupMsgBlocked(String groupId) {
        boolean tag = false;
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        // Reads the locally loaded group only, so an unknown id gives false, and so does any group
        // before loadAllGroups has run after login.
        if (group != null) {
            tag = group.isMsgBlocked();
        }
        return tag;
    }

    /**
     * 是否禁言
     *
     * @param groupId
     * @return
     */
    public boolean isMute(String groupId) {
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        if (group != null) {
            List<String> muteIds = group.getMuteList();
            // True only when the current user's id is in the group's mute list; a missing group or
            // an empty list gives false.
            if (CollectionUtils.collectionState(muteIds) == CollectionUtils.COLLECTION_UNEMPTY) {
                for (String muteId : group.getMuteList()) {
                    //判断当前用户是否包含在禁言组内
                    if (muteId.equals(EMClient.getInstance().getCurrentUser())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 设置群消息屏蔽  或者取消屏蔽  true   ：  屏蔽群聊天当前群
     *
     * @param groupId
     * @param isBlock
     * @return
     */
    public boolean setGroupMsgBlock(String groupId, boolean isBlock) {
        try {
            // The return value mirrors the requested state: true after blocking, false after
            // unblocking. A thrown HyphenateException also returns false after a toast, so false
            // alone does not tell an unblock from a failure.
            if (isBlock) {
                //屏蔽群聊天信息  true
                EMClient.getInstance().groupManager().blockGroupMessage(groupId);

                return true;
            } else {
                EMClient.getInstance().groupManager().unblockGroupMessage(groupId);
                return false;
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
            MyToast.showToast("聊天服务器错误");
        }
        return false;
    }


    /**
     * 登录环信
     */
    public void loginToHuanXin(final String userName, final String pwd, final ImLoginCallBack callBack) {
        // Returns at once; the outcome arrives later in onSuccess or onError.
        EMClient.getInstance().login(userName, pwd, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                //登陆成功
                //登录成功之后需要进行群和会话列表的初始化
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                //登录成功
                isLogin = true;
                // callBack may be null, as dialogConfirm passes it.
                if (callBack != null) {
                    callBack.imLoginSuccess();
                }
            }

            @Override
            public void onError(int i, String msg) {
                LogUtil.e("Im", " i:" + i + "  msg:" + msg);
                isLogin = false;
                // 200：用户已登录
                if (i == 200) {
                    // For code 200 the old session is logged out and the same credentials and
                    // callback are tried again. This repeats for as long as the SDK keeps
                    // answering 200, and callBack hears nothing until a different result arrives.
                    EMClient.getInstance().logout(false);
                    //提示登录再一次
                    loginToHuanXin(userName, pwd, callBack);
                } else {
                    //登录失败
                    if (callBack != null) {
                        callBack.imLoginErr(msg);
                    }
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }


    public boolean isLogin() {

        return isLogin;
    }

    //退出登录
    public void exitApp(ImLogOutCallBack callBack) {
        //获取堆栈中的最上层的Activity
        Activity topActivity = MyApplication.getInstance().getActivityTop();
        // The loading indicator appears only when MainActivity is on top, and exitToLogin closes
        // it under the same check.
        if (topActivity instanceof MainActivity) {
            ((MainActivity) topActivity).showLoading("正在退出");
        }
        //退出环信
        EMClient.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                //退出成功
                Log.i(TAG, "退出环信成功");
                if (callBack != null) {
                    callBack.imLogOutSuccess();
                }
                // On success the callback runs first, and navigation to the login screen follows
                // whether or not a callback was given.
                exitToLogin(topActivity);
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                //退出失败
                Log.i(TAG, "退出环信失败");
                // On failure a supplied callback replaces navigation, leaving the caller to decide
                // where to go. Without one, the app goes to the login screen anyway.
                if (callBack != null) {
                    callBack.imLogOutErr(s);
                } else {
                    //跳转到登录页面
                    exitToLogin(topActivity);
                }
            }
        });
    }

    /**
     * With no callback, both logout outcomes end on the login screen.
     */
    public void exitApp() {
        exitApp(null);
    }

    /**
     * Clears the saved token, stops the long-running Bluetooth services through BleToothHelper,
     * then starts LoginActivity from topActivity. topActivity must therefore not be null.
     */
    private void exitToLogin(Activity topActivity) {
        if (topActivity instanceof MainActivity) {
            ((MainActivity) topActivity).closeLoading();
        }
        //清除轮询Token清空
        SharedPreferencesHelp.getInstance().deleteToken();
        //取消蓝牙上传
        new BleToothHelper().stopAllLongRunService();
        //切到登录界面
        topActivity.startActivity(new Intent(topActivity, LoginActivity.class));
    }

    public int getUnReadCount() {
        // Falls back to 0 when the chat manager is unavailable.
        if (EMClient.getInstance().chatManager() != null) {
            return EMClient.getInstance().chatManager().getUnreadMessageCount();
        }
        return 0;
    }

    public void sendUnReadCountEvent() {
        // 发送当前未读消息的数量事件
        ServiceUnReadMsgCountEvent countEvent = new ServiceUnReadMsgCountEvent();
        // Posted on EventBus for any subscriber showing an unread badge; onMessageReceived calls
        // it for each incoming message.
        countEvent.setMsgCount(ImHelper.getInstance().getUnReadCount());
        EventBus.getDefault().post(countEvent);

    }


    /**
     * 会话列表操作
     */

    /**
     * 删除会话列表    是否删除本地聊天记录   false 为不删。
     */
    public boolean deleteConversation(String id, boolean isClean) {
        // isClean true also removes the local chat history. The result comes from the SDK, or is
        // false when the chat manager is unavailable.
        if (EMClient.getInstance().chatManager() != null) {
            return EMClient.getInstance().chatManager().deleteConversation(id, isClean);
        }
        return false;
    }


    /**删除本地聊天记录
     */
    public boolean cleanConversation(String id) {
        boolean flag = false;
        // Clears the messages of an existing local conversation but keeps the conversation itself;
        // an unknown id returns false.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(id);
        if (conversation != null) {
            conversation.clearAllMessages();
            flag = true;
        }
        return flag;
    }


    /**
     * 判断是否是群聊天
     *
     * @param groupId 群Id
     * @return
     */
    public boolean isGroup(String groupId) {
        // Checks only the locally loaded groups, so true means the id names a group known on this
        // device.
        if (EMClient.getInstance().groupManager() != null) {
            if (EMClient.getInstance().groupManager().getGroup(groupId) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 退出群组
     *
     * @param groupId
     * @return
     */
    public boolean leaveGroup(String groupId) {
        boolean result = false;
        if (EMClient.getInstance().groupManager() != null) {
            // When leaveGroup throws, or when the group manager is unavailable, the user sees a
            // toast and false is returned.
            try {
                EMClient.getInstance().groupManager().leaveGroup(groupId);
                result = true;
            } catch (HyphenateException e) {
                e.printStackTrace();
                MyToast.showToast("聊天服务器错误");
            }
        } else {
            MyToast.showToast("聊天服务器错误");
        }
        return result;
    }


    // 登录 环信账号回调

    public interface ImLogOutCallBack {
        /**
         * Passing one to exitApp makes the caller responsible for navigation when logout fails.
         */
        void imLogOutSuccess();

        void imLogOutErr(String msg);
    }


    /**
     * May be null in loginToHuanXin. imLoginErr receives the SDK's message for every error code
     * except 200, which is retried instead.
     */
    public interface ImLoginCallBack {
        void imLoginSuccess();

        void imLoginErr(String msg);
    }

}
