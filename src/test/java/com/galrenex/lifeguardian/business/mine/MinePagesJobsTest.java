/*
 * Robolectric tests for the mine section's secondary pages: messages, member and bought services,
 * collections, reports, code scanning and the habit alarm. Each test runs against the backend
 * started once for the class. It logs in a fresh user name, seeds that user's records with
 * server.put, then opens an activity (with a fragment where needed) through the shared helpers. It
 * waits for the asynchronous load, then asserts on the views and on the intents the page starts.
 * The order matters: log in before seeding, because records are keyed by the returned user id, and
 * seed before starting, because pages fetch their data when they open. Some tests reopen a page to
 * prove the server kept a change, not just the adapter.
 */
package com.galrenex.lifeguardian.business.mine;

import static com.galrenex.lifeguardian.business.mine.MineJobsTest.click;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.laidOut;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.start;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.toast;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.measure.HistoryRecordTest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.business.mine.message.view.MessageActivity;
import com.galrenex.lifeguardian.business.mine.message.view.MessageDetailActivity;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.business.information.view.InformationActivity;
import com.galrenex.lifeguardian.business.mine.view.InspectionReportFragment;
import com.galrenex.lifeguardian.business.mine.view.MemSerFragment;
import com.galrenex.lifeguardian.business.mine.view.MyCollectionFragment;
import com.galrenex.lifeguardian.business.mine.view.MyServeFragment;
import com.galrenex.lifeguardian.business.mine.receiver.HMAlarmReceiver;
import com.galrenex.lifeguardian.business.mine.view.HabitAlarmOnTimeActivity;
import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.AlarmClockInfoManager;
import com.galrenex.lifeguardian.business.mine.view.ScanEwmFragment;
import com.galrenex.lifeguardian.business.mine.view.WriteEwmFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceEngineerDetailFragment;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.galrenex.lifeguardian.business.mine.view.MemServiceFragment;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.business.service.chat.model.SingleChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.view.SingleChatActivity;
import com.galrenex.lifeguardian.business.vip.view.DiseaseConsultActivity;
import com.galrenex.lifeguardian.business.vip.view.MemberActivity;
import com.galrenex.lifeguardian.business.vip.view.compackage.SerPackageMainFragment;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.server.BackendServer;

/** The mine tab's other pages: messages, services, collection, reports, codes. */
@RunWith(RobolectricTestRunner.class)
public class MinePagesJobsTest {
    /**
     * Shared by every test in the class; tests keep their data apart only through the distinct
     * user id each one logs in with.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test, so every login, seed and page load in this class reaches
        // the same backend.
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clears the property after the server stops, so it does not stay set for code that runs
        // later in the same JVM.
        System.clearProperty("lifeguardian.server");
    }

    /** The first text of the first row, e.g. of the empty view. */
    private static String firstText(RecyclerView list) {
        // Returns null when the list has no child yet, because getChildAt(0) is then null and
        // fails both instanceof checks.
        View row = list.getChildAt(0);
        // Follows first children down to a leaf; a ViewGroup with no children also stops the loop
        // and yields null.
        while (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0) {
            row = ((ViewGroup) row).getChildAt(0);
        }
        return row instanceof TextView ? ((TextView) row).getText().toString() : null;
    }

    /**
     * Logs out first so that switching accounts within one test starts from no session; a login
     * error fails the test through the callback, and success and progress are ignored.
     */
    static void imLogin(String name) {
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(name, "pwd", new EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String error) { throw new AssertionError(error); }
            public void onProgress(int progress, String status) { }
        });
    }

    @Test
    public void systemMessagesOpenAsReadAndAreDeleted() throws Exception {
        // The returned user id is the key under which server.put stores this user's records.
        String userId = AreaJobs.login("reader");
        // Both messages are seeded unread ("read" "0"); the first one seeded is expected as row 0.
        server.put(userId, "SystemMessage", "{\"id\":\"1\",\"title\":\"体检提醒\",\"content\":\"请按时测量血压\",\"date\":\"2026-12-01\",\"read\":\"0\"}");
        server.put(userId, "SystemMessage", "{\"id\":\"2\",\"title\":\"活动通知\",\"content\":\"新用户礼包\",\"date\":\"2026-12-02\",\"read\":\"0\"}");
        final Activity activity = start(MessageActivity.class, null, null);
        // Messages arrive asynchronously, so the test waits until a row with a title view exists
        // before reading row 0.
        waitFor(() -> laidOut(activity, R.id.rcy_system_msg).findViewById(R.id.title) != null);
        RecyclerView list = laidOut(activity, R.id.rcy_system_msg);
        assertEquals("体检提醒", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Tapping the first row both marks it read (its red point hides) and starts the detail
        // page.
        AreaJobs.tapRow(list, 0);
        waitFor(() -> laidOut(activity, R.id.rcy_system_msg).getChildAt(0).findViewById(R.id.tv_red_point).getVisibility() == View.GONE);
        // getNextStartedActivity consumes the intent, so it is read once and then reused to build
        // the detail activity.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Building the detail page from the captured intent checks that the content travels in the
        // intent and is shown.
        Activity shown = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        assertEquals("请按时测量血压", ((TextView) shown.findViewById(R.id.tv_msg_content)).getText().toString());

        // A long press asks before deleting; the server keeps the read flag and the deletion.
        list = laidOut(activity, R.id.rcy_system_msg);
        // Long-pressing the second row targets the other message, so the read flag on row 0 and
        // the deletion can be checked separately.
        list.getChildAt(1).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_Ok));
        // A fresh activity reloads from the server, so the assertions below check stored state
        // rather than the old adapter.
        final Activity again = start(MessageActivity.class, null, null);
        waitFor(() -> laidOut(again, R.id.rcy_system_msg).findViewById(R.id.title) != null);
        list = laidOut(again, R.id.rcy_system_msg);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_red_point).getVisibility());
        // Passes when row 1 is missing or has no title view, i.e. the deleted message is no longer
        // listed.
        assertEquals(null, list.getChildAt(1) == null ? null : ((TextView) list.getChildAt(1).findViewById(R.id.title)));
    }

    @Test
    public void aServiceChatOpensFromTheConversationTab() throws Exception {
        String userId = AreaJobs.login("patient");
        // The doctor account sends a text first so that the patient account has a conversation to
        // list after switching.
        imLogin("doctor-hx");
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("您好", "patient-hx"));
        imLogin("patient-hx");
        // the patient holds a paid consult of the doctor (bought with a coupon covering its price)
        server.put(userId, "Consult", "{\"id\":\"501\",\"realName\":\"李医生\",\"price\":\"30\",\"userId\":\"77\",\"huanxinUserName\":\"doctor-hx\"}");
        server.put(userId, "Coupon", "{\"id\":\"c1\",\"price\":\"30\",\"status\":\"0\"}");
        // ADD_ORDER answers with JSON whose data[0].orderId is the new order; that id must later
        // reach the chat screen.
        String order = new org.json.JSONObject(HistoryRecordTest.put(NetRequestMethodNameEnum.ADD_ORDER,
                java.util.Collections.singletonMap("id", "501"))).getJSONArray("data").getJSONObject(0).getString("orderId");
        java.util.Map<String, String> pay = new java.util.HashMap<>();
        pay.put("orderId", order);
        pay.put("couponId", "c1");
        HistoryRecordTest.put(NetRequestMethodNameEnum.FINISH_ORDER_WITH_COUPON, pay);
        final Activity activity = start(MessageActivity.class, null, null);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_message);
        // Tab index 1 shows the conversation list; selecting it makes the conversation container
        // visible.
        tabs.getTabAt(1).select();
        waitFor(() -> activity.findViewById(R.id.fl_conversation).getVisibility() == View.VISIBLE);
        waitFor(() -> activity.findViewById(R.id.conversation_list) != null);
        ListView chats = (ListView) activity.findViewById(R.id.conversation_list);
        // Exactly one conversation is expected, the one created by the doctor's message.
        assertEquals(1, chats.getAdapter().getCount());
        // A ListView has no child rows until it is measured and laid out, so it is given a 1080 by
        // 1920 box before clicking row 0.
        chats.measure(0, 0);
        chats.layout(0, 0, 1080, 1920);
        AreaJobs.idleFor(300);
        chats.performItemClick(chats.getChildAt(0), 0, 0);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries a SingleChatBundleDataBean under "SerializableBean" whose order
        // id must equal the order paid above.
        assertEquals(order, ((SingleChatBundleDataBean) chat.getParcelableExtra("SerializableBean")).getOrderId());
        // Logging out keeps this chat session from carrying over into later tests.
        EMClient.getInstance().logout(true);
    }

    /**
     * Two items of the same package c1: the analysis item (type 3) with 2 unread and a count of 5,
     * and the consult item (type 2) with item id i2 and a count of 3.
     */
    private static final String ANALYSIS = "{\"comboId\":\"c1\",\"comboName\":\"家庭套餐\",\"name\":\"健康分析\",\"type\":\"3\",\"unReadMsgCount\":\"2\",\"comboNumber\":\"5\"}";
    private static final String CONSULT = "{\"comboId\":\"c1\",\"comboName\":\"家庭套餐\",\"name\":\"疾病咨询\",\"type\":\"2\",\"comboItemId\":\"i2\",\"comboNumber\":\"3\"}";

    @Test
    public void memberServicesShowTheBoughtItemsOrOfferPackages() throws Exception {
        // A user with no member records should see the empty view that offers packages.
        AreaJobs.login("no-member");
        Activity activity = start(MineActivity.class, MemSerFragment.class, null);
        waitFor(() -> activity.findViewById(R.id.empty_mem_vip).getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.tv_mem_ser_buy));
        Intent buy = shadowOf(activity).getNextStartedActivity();
        // The buy button opens a fragment host whose FRAGMENT_KEY names the package page.
        assertEquals(SerPackageMainFragment.class.getName(), buy.getStringExtra(BaseActivity.FRAGMENT_KEY));

        String userId = AreaJobs.login("member");
        server.put(userId, "UserVipServe", ANALYSIS);
        server.put(userId, "UserVipServe", CONSULT);
        Activity member = start(MineActivity.class, MemSerFragment.class, null);
        // Only the consult and analysis items are seeded, so those entries show and the doctor
        // appointment entry stays hidden.
        waitFor(() -> member.findViewById(R.id.item_disease_consult).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, member.findViewById(R.id.item_mem_ser_health_analysis).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.item_doctor_appointment).getVisibility());
        click(member.findViewById(R.id.item_disease_consult));
        assertEquals(DiseaseConsultActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberServiceListGroupsItemsByPackageAndOpensAConsult() throws Exception {
        String userId = AreaJobs.login("member-list");
        server.put(userId, "UserVipServe", ANALYSIS);
        server.put(userId, "UserVipServe", CONSULT);
        Activity activity = start(MemberActivity.class, MemServiceFragment.class, null);
        waitFor(() -> laidOut(activity, R.id.recyclerView).findViewById(R.id.tv_left) != null);
        RecyclerView list = laidOut(activity, R.id.recyclerView);
        // the habit manager header, the package header, then its two items
        assertEquals("　家庭套餐", ((TextView) list.getChildAt(1).findViewById(R.id.tv_listTitle)).getText().toString());
        // Row 3 is the consult item, and "X3" comes from its comboNumber of 3.
        assertEquals("X3", ((TextView) list.getChildAt(3).findViewById(R.id.tv_right2)).getText().toString());
        AreaJobs.tapRow(list, 3);
        Intent consult = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiseaseConsultActivity.class.getName(), consult.getComponent().getClassName());
        // The consult page receives the item's comboItemId, i2, as the "id" extra.
        assertEquals("i2", consult.getStringExtra("id"));
    }

    @Test
    public void myServicesListTheBoughtServicesOfTheChosenTab() throws Exception {
        String userId = AreaJobs.login("serve-owner");
        // The two orders differ only in code (4 and 1), so the tabs can be told apart by which
        // title each one lists.
        server.put(userId, "Order", "{\"id\":\"o1\",\"code\":\"4\",\"title\":\"瑜伽课堂\",\"status\":\"3\",\"createDate\":\"2026-12-01\"}");
        server.put(userId, "Order", "{\"id\":\"o2\",\"code\":\"1\",\"title\":\"健康咨询\",\"status\":\"3\",\"createDate\":\"2026-12-02\"}");
        Activity activity = start(MineActivity.class, MyServeFragment.class, null);
        waitFor(() -> laidOut(activity, R.id.rcy_service).findViewById(R.id.tv_serveName) != null);
        assertEquals("瑜伽课堂", ((TextView) laidOut(activity, R.id.rcy_service).findViewById(R.id.tv_serveName)).getText().toString());
        ((TabLayout) MineJobsTest.top(activity).getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> "健康咨询".equals(((TextView) laidOut(activity, R.id.rcy_service).findViewById(R.id.tv_serveName)).getText().toString()));
        // After switching to tab 1 the adapter holds exactly one order, so the list is filtered by
        // the chosen tab.
        assertEquals(1, ((BaseQuickAdapter) laidOut(activity, R.id.rcy_service).getAdapter()).getData().size());
    }

    @Test
    public void collectedArticlesOpenAndASwipeUncollects() throws Exception {
        AreaJobs.login("no-collector");
        Activity none = start(MineActivity.class, MyCollectionFragment.class, null);
        // With no collections, the first text in the list is the empty view's message.
        waitFor(() -> "暂无收藏".equals(firstText(laidOut(none, R.id.rcyCollection))));

        String userId = AreaJobs.login("collector");
        server.put(userId, "Index", "{\"information\":[{\"id\":\"31\",\"title\":\"高血压饮食\",\"source\":\"健康报\"},"
                + "{\"id\":\"32\",\"title\":\"冬季运动\",\"source\":\"健康报\"}]}");
        // Articles are collected 32 first, then 31, and 31 is then expected at the top of the
        // list.
        for (String id : new String[]{"32", "31"}) { // collected as the article page sends it
            HistoryRecordTest.put(NetRequestMethodNameEnum.ADD_INFORMATION_COLLECT, java.util.Collections.singletonMap("informationId", id));
        }
        Activity activity = start(MineActivity.class, MyCollectionFragment.class, null);
        waitFor(() -> laidOut(activity, R.id.rcyCollection).findViewById(R.id.tv_orgName) != null);
        RecyclerView list = laidOut(activity, R.id.rcyCollection);
        assertEquals("高血压饮食", ((TextView) list.getChildAt(0).findViewById(R.id.tv_orgName)).getText().toString());
        AreaJobs.tapRow(list, 0);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), article.getComponent().getClassName());
        // The article page gets a URL extra that ends with the tapped article's id.
        assertTrue(article.getStringExtra("URL").endsWith("id=31"));
        // ItemTouchHelper hands a swiped row to the adapter so.
        ((BaseItemDraggableAdapter) list.getAdapter()).onItemSwiped(list.findViewHolderForAdapterPosition(0));
        // The success toast shows that the server accepted the uncollect request.
        waitFor(() -> toast("取消收藏成功"));
        Activity again = start(MineActivity.class, MyCollectionFragment.class, null);
        waitFor(() -> laidOut(again, R.id.rcyCollection).findViewById(R.id.tv_orgName) != null);
        // After reloading, article 32 is the only one left at the top.
        assertEquals("冬季运动", ((TextView) laidOut(again, R.id.rcyCollection).findViewById(R.id.tv_orgName)).getText().toString());
    }

    @Test
    public void reportsShowKnownDevicesAndALongPressDeletes() throws Exception {
        String userId = AreaJobs.login("report-owner");
        server.put(userId, "Report", "{\"id\":\"r1\",\"type\":\"UA\",\"createDate\":\"2026-12-01 10:00:00\",\"reply\":\"尿酸正常\",\"doctorSign\":\"王医生\",\"detail\":{\"UA\":\"0.35\"}}");
        // The report's type OTHER is not a known device, so the page filters it out and only r1
        // remains.
        server.put(userId, "Report", "{\"id\":\"r2\",\"type\":\"OTHER\",\"createDate\":\"2026-12-02 10:00:00\"}");
        Activity activity = start(MineActivity.class, InspectionReportFragment.class, null);
        waitFor(() -> !((BaseQuickAdapter) laidOut(activity, R.id.recyclerView).getAdapter()).getData().isEmpty());
        RecyclerView list = laidOut(activity, R.id.recyclerView);
        // the report of an unknown device is left out
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        // The row shows the value under the report's own type key in detail, here UA with 0.35.
        assertEquals("0.35", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        list.getChildAt(0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_Ok));
        // the request leaves 200 ms after the confirmation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> ((BaseQuickAdapter) laidOut(activity, R.id.recyclerView).getAdapter()).getData().isEmpty());
        Activity again = start(MineActivity.class, InspectionReportFragment.class, null);
        // The reopened page must also load empty, which proves the server deleted r1 and still
        // filters r2.
        AreaJobs.idleFor(300);
        assertTrue(((BaseQuickAdapter) laidOut(again, R.id.recyclerView).getAdapter()).getData().isEmpty());
    }

    private static CaptureFragment scanner(Activity activity) {
        // The capture fragment lives in fl_my_container of the framework FragmentManager, not a
        // support one.
        return (CaptureFragment) activity.getFragmentManager().findFragmentById(R.id.fl_my_container);
    }

    @Test
    public void scannedCodesOpenTheirPagesAndForeignCodesAreRefused() throws Exception {
        String userId = AreaJobs.login("scanner");
        server.put(userId, "ServeUserDetail", "{\"userId\":\"88\",\"realName\":\"张服务师\"}");
        Activity activity = start(MineActivity.class, ScanEwmFragment.class, null);
        // A code that is not this app's still counts as handled, and the activity sets result code
        // 2.
        assertTrue(scanner(activity).decode("http://elsewhere.example/"));
        assertEquals(2, shadowOf(activity).getResultCode());
        // the scanner reads again 1.2 s later
        assertFalse(scanner(activity).decode("again"));
        // Advancing the main looper by 1200 ms re-enables scanning for the next decode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));

        // A JSON code whose userId matches the seeded engineer opens that engineer's page and
        // finishes the scanner; the intent's type extra is 37.
        assertTrue(scanner(activity).decode("{\"userId\":\"88\"}"));
        waitFor(() -> activity.isFinishing());
        Intent engineer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceEngineerDetailFragment.class.getName(), engineer.getStringExtra(BaseActivity.FRAGMENT_KEY));
        assertEquals(37, engineer.getIntExtra("type", 0));
    }

    @Test
    public void aWrittenEngineerCodeOpensTheEngineer() throws Exception {
        String userId = AreaJobs.login("code-writer");
        server.put(userId, "ServeUserDetail", "{\"userId\":\"88\",\"realName\":\"张服务师\"}");
        Activity activity = start(MineActivity.class, ScanEwmFragment.class, null);
        // The image button swaps the scanner for the manual entry fragment.
        click(activity.findViewById(R.id.imageBianma));
        assertTrue(MineJobsTest.top(activity) instanceof WriteEwmFragment);
        MineJobsTest.click(activity, R.id.textSure);
        // Confirming with an empty field only shows a toast asking for the group code, and nothing
        // starts.
        assertTrue(toast("请输入服务群组编码"));
        // 88 matches the userId of the seeded engineer record.
        MineJobsTest.type(activity, R.id.editTextBianma, "88");
        MineJobsTest.click(activity, R.id.textSure);
        // The engineer page starts only after an asynchronous lookup, so the test peeks until an
        // intent appears.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ServiceEngineerDetailFragment.class.getName(),
                shadowOf(activity).getNextStartedActivity().getStringExtra(BaseActivity.FRAGMENT_KEY));
    }

    @Test
    public void aOneShotHabitAlarmRingsOnceAndSlidesAway() throws Exception {
        AreaJobs.login("sleeper");
        // The alarm is stored as open; the receiver must turn it off, as this test expects of a
        // one-shot alarm.
        AlarmClockInfo alarm = new AlarmClockInfo(null, "", "默认", "", "起床", 7, 0, true, 0, 0);
        AlarmClockInfoManager.getInstance().add(alarm);
        Intent fired = new Intent().putExtra("alarm_clock", alarm);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The receiver is called directly with the alarm under "alarm_clock", as a fired alarm
        // would deliver it.
        new HMAlarmReceiver().onReceive(app, fired);
        // get(0) is this alarm because it is the only one stored in this test.
        assertFalse(AlarmClockInfoManager.getInstance().queryAll().get(0).getIsOpen());
        // The ringing screen is started from the application context, so its intent is read from
        // the application shadow.
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(HabitAlarmOnTimeActivity.class.getName(), ring.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(HabitAlarmOnTimeActivity.class, ring).setup().get();
        View slider = screen.findViewById(R.id.my_sliding_view);
        slider.measure(0, 0);
        // The slider is given a 900 by 200 box so that both touch points fall inside it.
        slider.layout(0, 0, 900, 200);
        long now = android.os.SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        // A press at x 10 released at x 600 slides 590 px without any move event, and that is
        // enough to finish the ringing screen.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 600, 100, 0));
        assertTrue(screen.isFinishing());
    }
}
