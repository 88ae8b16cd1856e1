/*
 * Holds app-wide state in one instance that onCreate sets: the stack of open activities, the chat
 * account name and password, the user code, the cached advisory chat target and the count of
 * unread system messages. onCreate picks the server address, creates the DAO manager, registers
 * for push to learn the device token and starts InitService. Screens push themselves onto the
 * stack and take themselves off by class name, and exitApp finishes every activity still on it.
 * The unread total joins the stored system count with the chat client's own unread count.
 */
package com.galrenex.lifeguardian.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.common.dao.greendao.manager.DaoManagerFactory;
import com.galrenex.lifeguardian.business.service.chat.model.SingleChatBundleDataBean;
import com.galrenex.lifeguardian.config.Config;
import com.galrenex.lifeguardian.service.InitService;
import com.baidu.location.BDLocation;
import com.hyphenate.chat.EMClient;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：全局实例、Activity栈、IM账号、未读消息数、推送设备号及服务器地址设置
 */
public class MyApplication extends Application {
    /**
     * Setting that points the app at its server (Config.Address), e.g. the server stand-in on
     * this machine: the system property, else the string resource server_address when not empty.
     */
    public static final String SERVER_ADDRESS_PROPERTY = "lifeguardian.server";

    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static MyApplication instance;
    /**
     * Null until push registration reports success; a failed registration leaves it as it was.
     */
    public static String deviceToken;
    /** Last location fix, set by the screens that start LocationService. */
    public static BDLocation location;

    /**
     * Kept in the order of addActivities calls, so the last entry is the top and getActivityTop
     * returns it.
     */
    private final List<Activity> activities = new ArrayList<>();
    private String imUserName;
    private String imPwd;
    private String userCode;
    /**
     * Only stored here; getSumUnReadMessageCount adds the chat client's unread count to it.
     */
    private int systemUnReadMessageCount;
    private SingleChatBundleDataBean advisoryImBean;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The system property wins when it is set, otherwise the resource value is used; an empty
        // result skips Config.setAddress. The address is applied before the DAO, push and
        // InitService start.
        String address = System.getProperty(SERVER_ADDRESS_PROPERTY, getString(R.string.server_address));
        if (address.length() > 0) {
            Config.setAddress(address);
        }
        DaoManagerFactory.createDaoManager();
        // Registration answers later through the callback, so deviceToken can still be null right
        // after onCreate returns.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String token) {
                deviceToken = token;
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        // InitService sets up the map SDK, chat (ImHelper, with the app's options), the share
        // platforms and the city database.
        startService(new Intent(this, InitService.class));
    }

    /**
     * 测试环境：启动页可选择服务器地址
     */
    public boolean isTestEnvironment() {
        return getResources().getBoolean(R.bool.test_environment);
    }

    public void addActivities(Activity activity) {
        activities.add(activity);
    }

    /**
     * 按类名移除Activity
     */
    public void removeActivity(String simpleName) {
        // Walks from the top down and removes only the newest activity with that simple name, so
        // when two instances of one screen are open, the older one stays.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().getSimpleName().equals(simpleName)) {
                activities.remove(i);
                return;
            }
        }
    }

    public Activity getActivityTop() {
        // Null when the stack is empty.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 关闭所有Activity
     */
    public void exitApp() {
        // Works on a copy, so any change to activities during the loop does not break the
        // iteration. Activities already finishing are skipped, and clear() still drops them from
        // the stack.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // The system can return null here, which counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly as the package matches, so a secondary process such
            // as package:suffix is not counted.
            if (process.processName.equals(getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 进程名
     */
    public String getAppName(int pid) {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        // Null when no running process has that pid.
        return null;
    }

    /**
     * 清除通知栏上的消息(角标)
     */
    public void clearBadge() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels every notification this app has posted.
        manager.cancelAll();
    }

    public void setImUserName(String imUserName, String imPwd) {
        this.imUserName = imUserName;
        this.imPwd = imPwd;
    }

    public String getImUserName() {
        return imUserName;
    }

    public String getImPwd() {
        return imPwd;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Chat target of the measuring screens' advisory button, kept after the first lookup
     */
    public SingleChatBundleDataBean getAdvisoryImBean() {
        return advisoryImBean;
    }

    public void setAdvisoryImBean(SingleChatBundleDataBean advisoryImBean) {
        this.advisoryImBean = advisoryImBean;
    }

    public int getSystemUnReadMessageCount() {
        return systemUnReadMessageCount;
    }

    public void setSystemUnReadMessageCount(int count) {
        systemUnReadMessageCount = count;
    }

    /**
     * 未读消息总数
     */
    public int getSumUnReadMessageCount() {
        // Example: 2 unread system messages and 5 unread chat messages give 7.
        return systemUnReadMessageCount + EMClient.getInstance().chatManager().getUnreadMessageCount();
    }
}
