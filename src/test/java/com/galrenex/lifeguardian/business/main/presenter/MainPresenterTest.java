/*
 * Runs MainPresenter against a BackendServer started with port 0, using a recording view in place
 * of the main activity. login sends a QQ-style OAuth request and stores the returned user id and
 * token, which later presenter calls send. Replies arrive on the main looper, so await idles it
 * until a condition holds. The tests then check which view methods were called, what landed in the
 * local user table, or the badge on the tab bar.
 */
package com.galrenex.lifeguardian.business.main.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.main.IMainContract;
import com.galrenex.lifeguardian.business.main.view.MainActivity;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetErrorCode;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;
import standin.server.BackendServer;

/**
 * The main screen's start-up work (version check, user info, unread count) and the PC login, run
 * by MainPresenter against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {

    /**
     * Shared by every test in the class, so data put for one user stay for the whole class; each
     * test logs in a different uid to keep them apart.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        // The address returned by start becomes the server setting before any request is made.
        System.setProperty("lifeguardian.server", server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("lifeguardian.server");
    }

    /** What MainActivity would have been told. */
    static class View implements IMainContract.IMainActivity {
        /**
         * Each callback is recorded in call order as a tag, with an argument where one matters,
         * and the tests compare against these strings.
         */
        final List<String> calls = new ArrayList<>();

        public void showMsg(String msg) { calls.add("msg:" + msg); }
        public void getUserInfoErr(int flag, String errMsg) { calls.add("userInfoErr:" + flag); }
        public void showLoadingForLogin(String msg) { calls.add("loading:" + msg); }
        public void closeLoadingForLogin() { calls.add("closeLoading"); }
        public void toUpdate(String url, String bodyTip) { calls.add("update:" + url); }
    }

    /** Idles the main looper until cond holds (replies come back on it). */
    private static void await(java.util.concurrent.Callable<Boolean> cond) throws Exception {
        // Polls for up to 30 seconds, idling the main looper each round so that posted replies are
        // delivered; the final assert fails with "timed out" if the condition never held.
        for (long end = System.currentTimeMillis() + 30000; !cond.call() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", cond.call());
    }

    /** Logs a user in on the stand-in and stores the login as LoginPresenter does; returns userId. */
    public static String login(String uid) throws Exception {
        // The request mimics a QQ sign-in with the given uid and a fixed name, and that name later
        // shows up as the profile name.
        Map<String, String> msg = new HashMap<>();
        msg.put("oauthType", "qq");
        msg.put("uId", uid);
        msg.put("name", "王小明");
        // Holds the raw body, or "failure" or "empty", so await can stop on any outcome; with
        // either of those two, the JSON parse below throws.
        final String[] reply = new String[1];
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.OAUTH_LOGIN, msg, new NetResultCallBack<String>() {
            public void onSuccess(String body, String m) { reply[0] = body; }
            public void onFailure(int code, String text, String m) { reply[0] = "failure"; }
            public void onDataEmpty(String data, String m) { reply[0] = "empty"; }
        }, String.class);
        await(() -> reply[0] != null);
        // The first entry of the reply's data array carries the userId and token that are saved.
        JSONObject user = new JSONObject(reply[0]).getJSONArray("data").getJSONObject(0);
        SharedPreferencesHelp.getInstance().save_Token_UserId(user.getString("userId"), user.getString("token"));
        return user.getString("userId");
    }

    @Test
    public void versionCheckThenUserInfoIsStored() throws Exception {
        login("main-start");
        View view = new View();
        new MainPresenter(view).checkVersion();
        // the stand-in keeps no version record: no update is offered, the profile is fetched and stored
        await(() -> UserManager.getInstance().queryBaseInfo() != null);
        // No update prompt and no error means the view was never called.
        assertTrue(view.calls.isEmpty());
        assertEquals("王小明", UserManager.getInstance().queryBaseInfo().getName());
    }

    @Test
    public void wrongOrMissingTokenIsReportedForLogin() throws Exception {
        String userId = login("main-token");
        // Both a wrong token and an empty one must end in TOKEN_ERR passed to getUserInfoErr, and
        // a fresh view each round keeps the calls apart.
        for (String token : new String[]{"wrong", ""}) {
            SharedPreferencesHelp.getInstance().save_Token_UserId(userId, token);
            View view = new View();
            new MainPresenter(view).checkVersion();
            await(() -> view.calls.size() == 1);
            assertEquals("userInfoErr:" + NetErrorCode.TOKEN_ERR.getCode(), view.calls.get(0));
        }
    }

    @Test
    public void unreadSystemMessagesAreCountedOnTheTabBar() throws Exception {
        String userId = login("main-unread");
        server.put(userId, "SystemMessage", "{\"id\":\"1\",\"title\":\"体检提醒\",\"read\":\"0\"}");
        server.put(userId, "SystemMessage", "{\"id\":\"2\",\"title\":\"活动通知\",\"read\":\"0\"}");
        server.put(userId, "SystemMessage", "{\"id\":\"3\",\"title\":\"已读通知\",\"read\":\"1\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final android.view.View bar = main.findViewById(R.id.rg_bottom);
        await(() -> bar.getTag(R.id.views_badge) != null);
        // Three messages are stored, but one has read "1", so the badge counts 2.
        assertEquals(2, ((QBadgeView) bar.getTag(R.id.views_badge)).getBadgeNumber());
    }

    @Test
    public void pcLoginCodeIsSent() throws Exception {
        login("main-pc");
        View view = new View();
        new MainPresenter(view).scanLogin("pc-token-1");
        await(() -> view.calls.contains("closeLoading"));
        // The loading message must be the first view call, and closeLoading marks the end of the
        // request.
        assertEquals("loading:网页登陆中", view.calls.get(0));
    }
}
