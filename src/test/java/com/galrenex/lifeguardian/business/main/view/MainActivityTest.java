/*
 * Starts the real main activity after a login through MainPresenterTest.login on a shared
 * BackendServer, seeding the home index and the area database first. settle runs the main looper
 * for simulated time while real threads answer, and waitForLogin and AreaJobs.waitFor poll for
 * async results. The tests walk the bottom tabs, the unread badges as messages are read and
 * deleted, collecting an article, logging out, a refused token, and the update dialog with its
 * download. They also cover the scanner-driven PC login, which scan feeds by building the scanner
 * activity and handing its result back.
 */
package com.galrenex.lifeguardian.business.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.cityselection.db.DBManager;
import com.galrenex.lifeguardian.business.information.view.InformationActivity;
import com.galrenex.lifeguardian.business.information.view.InformationMainFragment;
import com.galrenex.lifeguardian.business.login.view.LoginActivity;
import com.galrenex.lifeguardian.business.main.presenter.MainPresenterTest;
import com.galrenex.lifeguardian.business.mine.message.model.SystemMsgListDataBean;
import com.galrenex.lifeguardian.business.mine.message.view.MessageActivity;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.service.UpdateService;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;
import standin.server.BackendServer;

/**
 * The main screen after a login kept on the server stand-in: each tab shows its fragment and the
 * user's data, logging out or a bad token returns to the login screen, a PC login code is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        System.setProperty("lifeguardian.server", server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("lifeguardian.server");
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            // Forty rounds of 100 ms looper time plus 20 ms of real sleep give about 4 s of posted
            // work and 0.8 s for background replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static MainActivity start(String uid) throws Exception {
        String userId = MainPresenterTest.login(uid);
        // Seeds the home index with two articles, one recommended package and one lesson, which
        // the tab test expects as 2, 1 and 1 rows.
        server.put(userId, "Index", "{\"information\":[{\"id\":\"1\",\"title\":\"资讯一\"},{\"id\":\"2\",\"title\":\"资讯二\"}],"
                + "\"recommend\":[{\"id\":\"11\",\"title\":\"套餐\"}],\"banner\":[],\"lesson\":[{\"name\":\"课堂\"}],"
                + "\"consult\":[],\"visitServe\":[],\"org\":[]}");
        // GPS is marked as enabled and the area database is put in place before the activity is
        // built.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        new File(DBManager.DB_PATH).mkdirs(); // the app's data folder, where InitService copies the area database
        new DBManager(RuntimeEnvironment.getApplication()).initDatabase();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Waits until the login screen is among the screens the activity started. */
    private static void waitForLogin(MainActivity activity) throws Exception {
        AreaJobs.waitFor(() -> {
            // getNextStartedActivity removes the intent it returns, so each poll moves past
            // screens started earlier until the login screen comes up.
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /**
     * Returns the first visible fragment of the type, or fails the test with the type's name.
     */
    private static Fragment shown(MainActivity activity, Class<?> type) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return f;
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Counts adapter items, so header and footer rows are included.
     */
    private static int rows(MainActivity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void eachTabShowsItsFragmentWithTheUsersData() throws Exception {
        MainActivity activity = start("main-tabs");
        shown(activity, HomePageFragment.class);
        AreaJobs.waitFor(() -> rows(activity, R.id.rcy_home_news) == 2 && rows(activity, R.id.rcy_home_recommend) == 1);
        activity.findViewById(R.id.tv_home_news_more).performClick();
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), news.getComponent().getClassName());
        // The more button opens the information screen on its main fragment.
        assertEquals(InformationMainFragment.class.getName(), news.getStringExtra(BaseActivity.FRAGMENT_KEY));

        activity.findViewById(R.id.rbtn_2).performClick();
        settle();
        shown(activity, MeasureFragment.class);
        assertEquals(11 + 2, rows(activity, R.id.rcyMeasure)); // devices, header and footer

        activity.findViewById(R.id.rbtn_4).performClick();
        settle();
        shown(activity, ServiceFragmentMain.class);
        AreaJobs.waitFor(() -> rows(activity, R.id.rcyClass) == 1);

        activity.findViewById(R.id.rbtn_5).performClick();
        settle();
        shown(activity, MineFragment.class);
        // The name sent at login, 王小明, appears on the mine tab once the profile arrives.
        AreaJobs.waitFor(() -> "王小明".equals(((TextView) activity.findViewById(R.id.tv_mine_name)).getText().toString()));
    }

    private static int badge(android.view.View target) {
        // The badge is kept as a tag on the view it decorates.
        return ((QBadgeView) target.getTag(R.id.views_badge)).getBadgeNumber();
    }

    @Test
    public void readingAMessageLowersTheUnreadBadges() throws Exception {
        String userId = MainPresenterTest.login("main-read");
        server.put(userId, "SystemMessage", "{\"id\":\"1\",\"title\":\"体检提醒\",\"read\":\"0\"}");
        server.put(userId, "SystemMessage", "{\"id\":\"2\",\"title\":\"活动通知\",\"read\":\"0\"}");
        // start logs in the same uid again, and the test expects the two seeded messages to belong
        // to that login.
        MainActivity activity = start("main-read");
        activity.findViewById(R.id.rbtn_5).performClick();
        settle();
        android.view.View bar = activity.findViewById(R.id.rg_bottom), mine = activity.findViewById(R.id.ly_mine_message);
        // Both the tab bar and the mine tab's message entry count the two unread messages.
        AreaJobs.waitFor(() -> badge(bar) == 2 && badge(mine) == 2);
        mine.performClick();
        Intent toMessages = shadowOf(activity).getNextStartedActivity();
        Activity messages = Robolectric.buildActivity(MessageActivity.class, toMessages).setup().get();
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.rcy_system_msg);
        AreaJobs.waitFor(() -> {
            // The list is measured and laid out each round so that rows get bound before the title
            // view is looked up.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.findViewById(R.id.title) != null;
        });
        // Opening the first message marks it read, which lowers both badges from 2 to 1.
        AreaJobs.tapRow(list, 0);
        AreaJobs.waitFor(() -> badge(bar) == 1 && badge(mine) == 1);
        // deleting the other, unread, lowers them too
        List<SystemMsgListDataBean.DataEntity> shown = ((BaseQuickAdapter<SystemMsgListDataBean.DataEntity, ?>) list.getAdapter()).getData();
        // Long-pressing the second row asks for confirmation, and OK deletes it, leaving one row
        // and a bar badge of 0.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_Ok).performClick();
        AreaJobs.waitFor(() -> badge(bar) == 0 && shown.size() == 1);
        // one that came after the count was asked: read, it leaves the count at 0
        server.put(userId, "SystemMessage", "{\"id\":\"3\",\"title\":\"新消息\",\"read\":\"0\"}");
        // A new MessageActivity built from the same intent reloads the list, which now holds the
        // remaining message plus message 3.
        Activity again = Robolectric.buildActivity(MessageActivity.class, toMessages).setup().get();
        RecyclerView later = (RecyclerView) again.findViewById(R.id.rcy_system_msg);
        List<SystemMsgListDataBean.DataEntity> reloaded = ((BaseQuickAdapter<SystemMsgListDataBean.DataEntity, ?>) later.getAdapter()).getData();
        AreaJobs.waitFor(() -> reloaded.size() == 2);
        // Taps whichever row holds message 3, wherever it sits.
        AreaJobs.tapRow(later, "3".equals(reloaded.get(0).getId()) ? 0 : 1);
        AreaJobs.waitFor(() -> "1".equals(reloaded.get(0).getRead()) && "1".equals(reloaded.get(1).getRead()));
        // Idling a little longer lets any late badge update land before the final check.
        AreaJobs.idleFor(100);
        assertEquals(0, badge(bar));
    }

    @Test
    public void anArticleFromTheHomeTabIsCollected() throws Exception {
        MainActivity activity = start("main-article");
        AreaJobs.tapRow((RecyclerView) activity.findViewById(R.id.rcy_home_news), 0);
        // Tapping the first article starts the information screen, which is built here from that
        // intent.
        Activity article = Robolectric.buildActivity(InformationActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        final ImageView collect = (ImageView) AreaJobs.top(article).getView().findViewById(R.id.titleBar_img_right2);
        collect.performClick();
        // Collecting switches the icon to the selected collection drawable.
        AreaJobs.waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.home_information_collection_pre);
    }

    @Test
    public void loggingOutReturnsToLogin() throws Exception {
        MainActivity activity = start("main-out");
        activity.findViewById(R.id.rbtn_5).performClick();
        settle();
        // outApp asks for confirmation, and OK logs out, clears the token to "" and opens login.
        activity.findViewById(R.id.outApp).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_Ok).performClick();
        waitForLogin(activity);
        assertEquals("", SharedPreferencesHelp.getInstance().getToken());
    }

    @Test
    public void wrongTokenReturnsToLogin() throws Exception {
        String userId = MainPresenterTest.login("main-token");
        // The wrong token is stored before the activity starts, so its start-up request is refused
        // and it turns to login.
        SharedPreferencesHelp.getInstance().save_Token_UserId(userId, "wrong");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForLogin(activity);
    }

    @Test
    public void aNewerReleaseIsOfferedAndItsDownloadStarted() throws Exception {
        // The server now reports version 2 with a download url, and write permission is granted up
        // front so that no permission request holds up the download.
        server.release("{\"version\":\"2\",\"url\":\"http://127.0.0.1/app-2.apk\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start("main-update");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_Ok).performClick();
        // the download service is started from a new thread (InitService was started by the app)
        Intent download = null;
        // Polls started services for up to 30 s; getNextStartedService removes each one it
        // returns, so services started earlier are skipped until UpdateService appears.
        for (long end = System.currentTimeMillis() + 30000; (download == null || !download.getComponent().getClassName().equals(UpdateService.class.getName())) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // The url from the release record reaches the service in its downloadApkUrl extra.
        assertEquals("http://127.0.0.1/app-2.apk", download.getStringExtra("downloadApkUrl"));
    }

    @Test
    public void pcLoginCodeIsSent() throws Exception {
        MainActivity activity = start("main-pc");
        activity.findViewById(R.id.rbtn_5).performClick();
        settle();
        // a code that names a login token but is no JSON is refused with a hint
        scan(activity, "loginToken=pc-1");
        assertEquals("二维码无法识别", ShadowToast.getTextOfLatestToast());
        // A refused code never shows the loading layout.
        assertFalse(activity.findViewById(R.id.loading_layout).isShown());
        scan(activity, "{\"loginToken\":\"pc-1\"}");
        // A JSON code with loginToken shows the loading layout at once, and the layout is hidden
        // when the server answers.
        assertTrue(activity.findViewById(R.id.loading_layout).isShown());
        AreaJobs.waitFor(() -> !activity.findViewById(R.id.loading_layout).isShown());
    }

    /** Opens the scanner from the mine tab, scans the text and hands its result back. */
    private static void scan(MainActivity activity, String text) {
        activity.findViewById(R.id.item_mine_scan).performClick();
        // The mine tab starts the scanner for a result, and the same intent builds the scanner
        // activity so that its CaptureFragment can decode the text.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        Activity scanner = Robolectric.buildActivity(MineActivity.class, scan.intent).setup().get();
        ((CaptureFragment) scanner.getFragmentManager().findFragmentById(R.id.fl_my_container)).decode(text);
        // A decoded scan finishes the scanner, and its result code and intent are then delivered
        // to the main activity as a returned result.
        assertTrue(scanner.isFinishing());
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }
}
