package com.galrenex.lifeguardian.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.login.model.UserIdEvent;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the area tests: the server stand-in, a login, a host screen, waiting. */
public final class AreaJobs {

    private AreaJobs() {
    }

    /** Starts the stand-in on a free loopback port and points the app at it. */
    public static BackendServer startServer() throws Exception {
        BackendServer server = new BackendServer();
        System.setProperty("lifeguardian.server", server.start(0));
        return server;
    }

    /** Signs in on the stand-in and stores the login and base info as the login screens do. */
    public static String login(String uid) throws Exception {
        final String[] body = new String[1];
        Map<String, String> msg = new HashMap<>();
        msg.put("oauthType", "qq");
        msg.put("uId", uid);
        msg.put("name", uid);
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.OAUTH_LOGIN, msg, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String response, String methodName) {
                body[0] = response;
            }

            @Override
            public void onFailure(int code, String text, String methodName) {
                body[0] = "";
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                body[0] = "";
            }
        }, String.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return body[0] != null;
            }
        });
        JSONObject user = new JSONObject(body[0]).getJSONArray("data").getJSONObject(0);
        String userId = user.getString("userId");
        SharedPreferencesHelp.getInstance().save_Token_UserId(userId, user.getString("token"));
        EventBus.getDefault().post(new UserIdEvent(userId));
        UserBaseInfo info = new UserBaseInfo();
        info.setName(uid);
        UserManager.getInstance().update(info);
        return userId;
    }

    /** Starts host with the fragment named in its extras, as goActivity does. */
    public static <A extends Activity> A open(Class<A> host, Class<? extends Fragment> fragment, Bundle extras)
            throws ReflectiveOperationException {
        // ButterKnife turns clicks back on by a post to the main looper; a test that ends before
        // that post runs leaves them off for the next test in the same sandbox.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host);
        Bundle all = extras == null ? new Bundle() : new Bundle(extras);
        all.putString(BaseActivity.FRAGMENT_KEY, fragment.getName());
        intent.putExtras(all);
        return Robolectric.buildActivity(host, intent).setup().get();
    }

    public static Fragment top(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.content);
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    public static void idleFor(long millis) throws Exception {
        final long end = System.currentTimeMillis() + millis;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() >= end;
            }
        });
    }

    /** Taps row position of a laid-out list, as a finger would. */
    public static void tapRow(android.support.v7.widget.RecyclerView list, int position) throws Exception {
        idleFor(50);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(50);
    }

    /** Taps view where it shows on the activity's laid-out screen, as a finger would. */
    public static void tap(Activity activity, View view) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(50);
    }

    public static void assertIcon(int drawable, android.widget.ImageView view) {
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
