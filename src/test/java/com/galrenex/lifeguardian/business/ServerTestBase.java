/*
 * Gives Robolectric test classes one local BackendServer per class, plus helpers that drive
 * activities against it. Before the class, the server starts on a port the OS picks. Its address
 * goes into the system property the application reads, and System.out is replaced with a tee that
 * copies every byte into a shared buffer, so codeSentTo can read the codes the server prints.
 * Before each test, stored login state is reset. The helpers pump the main looper while polling,
 * because request callbacks and activity starts arrive through it. After the class, the console,
 * the server and the property are restored in that order.
 */
package com.galrenex.lifeguardian.business;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.mine.model.SendVerifyCodeMsgBean;
import com.galrenex.lifeguardian.business.regist.model.ProfileMsgBean;
import com.galrenex.lifeguardian.business.regist.model.RegisterMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.BackendServer;

/**
 * Starts the server stand-in on loopback before the app starts and points the app at it; reads the
 * verification codes the stand-in logs.
 */
public abstract class ServerTestBase {
    /**
     * Created in startServer and stopped in stopServer, so it is null outside that window and is
     * shared by every test of the subclass.
     */
    private static BackendServer server;
    /**
     * The real System.out, kept so the tee can still echo to it and stopServer can put it back.
     */
    private static PrintStream console;
    /**
     * Holds all console output since the last reset in codeSentTo; being static and final, the
     * anonymous stream and the helpers share one buffer across the tests of a class.
     */
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    /**
     * start(0) asks for any free port and returns the address string that becomes the property
     * value, so the property is set before any test of the class builds an activity.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        System.setProperty(MyApplication.SERVER_ADDRESS_PROPERTY, server.start(0));
        // The console must be captured before System.setOut, or the tee would write into itself
        // and recurse.
        console = System.out;
        // The new stream is autoflushing and UTF-8, the same charset codeSentTo uses when it
        // decodes the buffer; write is synchronized so bytes from threads printing at once are
        // appended one at a time.
        System.setOut(new PrintStream(new java.io.OutputStream() {
            @Override
            public synchronized void write(int b) {
                log.write(b);
                console.write(b);
            }
        }, true, "UTF-8"));
    }

    @AfterClass
    public static void stopServer() {
        // Restoring the console first stops capture before the server shuts down, and clearing the
        // property leaves the next class to set its own address.
        System.setOut(console);
        server.stop();
        System.clearProperty(MyApplication.SERVER_ADDRESS_PROPERTY);
    }

    /**
     * Each test starts signed out, past the guide, with bound clicks accepted (the binder's click
     * guard is re-enabled through the main looper, which a test before may have left with it off).
     */
    @Before
    public void signedOut() throws Exception {
        // The flag is a private static field, so it is reached by reflection and set with a null
        // receiver.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // With no token and an empty name, routing lands on login; setIsFirstIn(false) skips the
        // guide unless a test turns it back on, as SplashActivityTest does.
        SharedPreferencesHelp.getInstance().deleteToken();
        SharedPreferencesHelp.getInstance().saveUserName("", "");
        SharedPreferencesHelp.getInstance().setIsFirstIn(false);
    }

    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each round, so one that already holds returns without
        // idling; each round runs pending main-looper work, then sleeps 10 ms for background
        // threads, for up to 30 s.
        for (long end = System.currentTimeMillis() + 30000; !condition.call() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more check after the deadline, so a condition met during the last sleep still
        // passes.
        assertTrue("timed out", condition.call());
    }

    /** The last code the server stand-in logged for this number. */
    protected static String codeSentTo(final String mobile) throws Exception {
        // Matches lines of the form "verification code for " plus the number, a word in
        // parentheses such as the "register" type, a colon and the digits, capturing the digits.
        final Pattern p = Pattern.compile("verification code for " + mobile + " \\(\\w+\\): (\\d+)");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return p.matcher(log.toString("UTF-8")).find();
            }
        });
        // The buffer may hold earlier codes for the same number, so every match is scanned and the
        // last one kept; reset then drops the whole log, codes for other numbers included.
        Matcher m = p.matcher(log.toString("UTF-8"));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        log.reset();
        return code;
    }

    protected static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity takes the intent off the shadow's queue, so once found it
                // is cached and not asked for again; this returns the earliest queued start, not
                // the latest.
                if (next[0] == null) {
                    next[0] = shadowOf(activity).getNextStartedActivity();
                }
                return next[0] != null;
            }
        });
        return next[0];
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup() runs create, start and resume, and the idle runs what those callbacks posted to
        // the main looper before the activity is returned.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * find returns null for a missing or hidden id, and the cast call then throws a
     * NullPointerException.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) find(activity.getWindow().getDecorView(), id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        // performClick returns false when the view has no click listener, so an unbound view fails
        // the assert; the idle runs what the click posted.
        assertTrue(find(activity.getWindow().getDecorView(), id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id on screen (pages that are hidden behind the current one hold the same ids). */
    protected static View find(View root, int id) {
        // Depth-first in child order; a matching view that is not shown is skipped, but its
        // children are still searched, so the first visible match wins.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An account with its profile done, made through the app's requests. */
    protected static void createAccount(String phone, String password) throws Exception {
        // The order is fixed: the code is sent and read from the log, registering uses it and
        // returns userId and token, and the profile request needs both.
        SendVerifyCodeMsgBean send = new SendVerifyCodeMsgBean();
        send.setMobile(phone);
        send.setType("register");
        request(NetRequestMethodNameEnum.SEND_VERIFY_CODE, send);
        RegisterMsgBean register = new RegisterMsgBean();
        register.setUserName(phone);
        register.setPassword(password);
        register.setVerifyCode(codeSentTo(phone));
        // The account is the first element of the reply's data array.
        JSONObject account = new JSONObject(request(NetRequestMethodNameEnum.REGISTER, register)).getJSONArray("data").getJSONObject(0);
        ProfileMsgBean profile = new ProfileMsgBean();
        profile.setUserId(account.getString("userId"));
        profile.setToken(account.getString("token"));
        profile.setSex("1");
        request(NetRequestMethodNameEnum.ADD_PROFILE, profile);
    }

    protected static String request(NetRequestMethodNameEnum method, Object msg) throws Exception {
        final String[] reply = new String[1];
        // Blocks until one callback has set reply[0], with the main looper pumped meanwhile.
        NetRequest.getInstance().putNet(method, msg, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String response, String methodName) {
                reply[0] = response;
            }

            @Override
            public void onFailure(int code, String text, String methodName) {
                // A failure becomes a "failed: " text, so the assert below shows the server's
                // message.
                reply[0] = "failed: " + text;
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                // An empty-data reply counts as success and is returned as is.
                reply[0] = response;
            }
        }, String.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reply[0] != null;
            }
        });
        assertTrue(reply[0], !reply[0].startsWith("failed"));
        return reply[0];
    }
}
