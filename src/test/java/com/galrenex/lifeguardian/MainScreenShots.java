/*
 * Drives the app in Robolectric from login to the main screen, saving numbered PNGs along the way.
 * The BackendServer runs once per class and its address goes into a system property. The test logs
 * in through NetRequest and seeds the server for that user. It then follows the chain of started
 * activities, with settle running the main looper between steps and shoot drawing the window.
 */
package com.galrenex.lifeguardian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galrenex.lifeguardian.application.MyApplication;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.server.BackendServer;

/**
 * Starts the app as its host does and writes a PNG of each screen it reaches to target/screens:
 * the server stand-in on loopback, a user logged in on it (stored as the login screen stores it),
 * then the launcher activity; every activity it starts follows, and on the main screen each tab
 * is tapped. Run with: mvn -q test -Dtest=MainScreenShots
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi") // the device's screen is the 480 x 800 picture drawn
public class MainScreenShots {

    /**
     * Shared by every test in the class; it is started before them all and stopped after them all.
     */
    private static BackendServer server;
    private static final File DIR = new File("target/screens");
    /**
     * Counts the shots so the file names sort in the order they were taken.
     */
    private int shot;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        // The address string from start(0) is stored under lifeguardian.server before any activity
        // is built.
        System.setProperty("lifeguardian.server", server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void shootEachScreen() throws Exception {
        DIR.mkdirs();
        // Login comes first so the stored userId and token are in place before any screen starts;
        // the seeded data is keyed by that userId.
        String userId = login();
        // what the stand-in holds for this user: home page and service index, unread messages
        server.put(userId, "Index", "{\"information\":[{\"id\":\"1\",\"title\":\"秋冬季节如何预防高血压\","
                + "\"content\":\"天气转凉，血管收缩，血压容易波动，每天早晚各测一次血压，记录变化。\"},"
                + "{\"id\":\"2\",\"title\":\"每天走一万步有必要吗\",\"content\":\"适量运动即可。\"}],"
                + "\"recommend\":[{\"id\":\"11\",\"title\":\"家庭健康管理套餐\",\"content\":\"全年血压血糖监测与医生随访\"}],"
                + "\"banner\":[],\"lesson\":[],\"consult\":[],\"visitServe\":[],\"org\":[]}");
        server.put(userId, "SystemMessage", "{\"id\":\"1\",\"title\":\"体检提醒\",\"read\":\"0\"}");
        server.put(userId, "SystemMessage", "{\"id\":\"2\",\"title\":\"活动通知\",\"read\":\"0\"}");

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Intent next = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // At most five activities are followed. The loop also ends when an activity starts
        // nothing, or once MainActivity is reached.
        for (int i = 0; i < 5 && next != null; i++) {
            Activity activity = start(next);
            shoot(activity, activity.getClass().getSimpleName());
            if (activity.getClass().getSimpleName().equals("MainActivity")) {
                for (String tab : new String[]{"rbtn_2", "rbtn_4", "rbtn_5", "rbtn_1"}) {
                    // Tab views are found by resource name at run time; a name with no matching
                    // view would give null here.
                    activity.findViewById(activity.getResources().getIdentifier(tab, "id", activity.getPackageName())).performClick();
                    settle(3);
                    shoot(activity, "MainActivity-" + tab);
                }
                break;
            }
            // Robolectric records the intents started so far. This takes the next one, or null
            // when there is none.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /** Logs in on the stand-in and keeps the login as LoginPresenter does; returns the userId. */
    private String login() throws Exception {
        Map<String, String> msg = new HashMap<>();
        msg.put("oauthType", "qq");
        msg.put("uId", "screens");
        msg.put("name", "王小明");
        // A one-element array lets the anonymous callback hand the body back to this method.
        final String[] reply = new String[1];
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.OAUTH_LOGIN, msg, new NetResultCallBack<String>() {
            public void onSuccess(String body, String m) { reply[0] = body; }
            public void onFailure(int code, String text, String m) { throw new IllegalStateException(text); }
            public void onDataEmpty(String data, String m) { throw new IllegalStateException(data); }
        }, String.class);
        // Polls for up to 30 seconds, running the main looper so the reply callback can arrive. If
        // none comes, reply[0] stays null and the JSON parse below throws.
        for (long end = System.currentTimeMillis() + 30000; reply[0] == null && System.currentTimeMillis() < end; ) {
            settle(0);
        }
        // The user record is the first element of the reply's data array.
        JSONObject user = new JSONObject(reply[0]).getJSONArray("data").getJSONObject(0);
        SharedPreferencesHelp.getInstance().save_Token_UserId(user.getString("userId"), user.getString("token"));
        SharedPreferencesHelp.getInstance().setIsFirstIn(false);
        MyApplication.getInstance().setImUserName(user.getString("huanxinUserName"), user.getString("huanxinPwd"));
        MyApplication.getInstance().setUserCode(user.getString("userCode"));
        return user.getString("userId");
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        // The activity class is loaded from the intent's component name, set by the launcher
        // lookup or by the recorded start intent.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume; settle then gives its
        // requests about four seconds.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(4);
        return activity;
    }

    /** Lets replies from the stand-in and delayed work run for about the given seconds. */
    private static void settle(int seconds) throws InterruptedException {
        // Runs seconds * 10 + 1 steps. Each step advances looper time by 100 ms and sleeps 20 ms
        // of real time so background threads can finish. settle(3) gives 31 steps and 3.1 s of
        // looper time.
        for (int i = 0; i <= seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private void shoot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window is measured and laid out at exactly 480 x 800 px, matching the mdpi screen in
        // @Config, before it is drawn into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Gives names such as "03-MainActivity-rbtn_2.png".
        File file = new File(DIR, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
