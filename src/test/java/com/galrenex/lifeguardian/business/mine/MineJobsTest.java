/*
 * Shared helpers and tests for the "mine" pages (addresses, settings, habit alarms, diet options,
 * messages, phone binding and body file), run with Robolectric against a local BackendServer.
 * login signs in through the app's own network layer and stores the token; start opens a host
 * activity on a named fragment; top finds the fragment on show; click, type and laidOut act on
 * that fragment's views. waitFor ties these together: it polls a condition while idling the main
 * looper, so server replies and posted UI work land between checks. MineAccountJobsTest imports
 * these helpers, so changes to them affect both classes.
 */
package com.galrenex.lifeguardian.business.mine;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.measure.HistoryRecordTest;
import com.galrenex.lifeguardian.business.mine.address_manage.model.ListAddressDataBean;
import com.galrenex.lifeguardian.business.mine.address_manage.view.AddressManageActivity;
import com.galrenex.lifeguardian.business.mine.address_manage.view.AddressManageListFragment;
import com.galrenex.lifeguardian.business.mine.address_manage.view.Address_Edit_Add_Fragment;
import com.galrenex.lifeguardian.business.mine.message.view.MessageActivity;
import com.galrenex.lifeguardian.business.mine.setting.view.AboutUsFragment;
import com.galrenex.lifeguardian.business.mine.setting.view.ModifyPwdFragment;
import com.galrenex.lifeguardian.business.mine.setting.view.SettingActivity;
import com.galrenex.lifeguardian.business.mine.setting.view.SettingFragment;
import com.galrenex.lifeguardian.business.mine.model.GetMentalHealthDataBaen;
import com.galrenex.lifeguardian.business.mine.view.EatingHabitsFragment;
import com.galrenex.lifeguardian.business.mine.view.HabitAlarmOnTimeActivity;
import com.galrenex.lifeguardian.business.mine.view.HabitManagerFragment;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.business.mine.view.PhoneBoundFragment;
import com.galrenex.lifeguardian.business.mine.view.UserBodyInfoFragment;
import com.galrenex.lifeguardian.business.service.chat.model.SingleChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.view.SingleChatActivity;
import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.AlarmClockInfoManager;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.util.AlarmUtil;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "mine" pages, started as the mine tab starts them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, and start returns the address the app reads
        // from the system property.
        server = new BackendServer();
        System.setProperty("lifeguardian.server", server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("lifeguardian.server");
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        // The deadline is 30 seconds of wall time.
        long end = System.currentTimeMillis() + 30000;
        // The condition is checked before any idling, so a condition already true returns at once
        // without running posted work.
        while (!done.call()) {
            // This fails only once the deadline has passed while the condition is still false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs the callbacks that network replies posted to the main thread, and the
            // short sleep lets those replies arrive from other threads.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Signs in on the stand-in and keeps the token as LoginPresenter does; returns the user id. */
    static String login(String uid) throws Exception {
        // A one-element array lets the anonymous callback hand back the body, since a local
        // variable it captures cannot be reassigned.
        final String[] body = new String[1];
        Map<String, String> msg = new HashMap<>();
        msg.put("oauthType", "qq");
        msg.put("uId", uid);
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.OAUTH_LOGIN, msg, new NetResultCallBack<String>() {
            public void onSuccess(String response, String methodName) { body[0] = response; }
            // A failure stores its message text, so the JSON parse below throws, and the test
            // fails there and not on a timeout.
            public void onFailure(int code, String text, String methodName) { body[0] = text; }
            public void onDataEmpty(String response, String methodName) { body[0] = response; }
        }, String.class);
        waitFor(() -> body[0] != null);
        // The reply holds the user in the first element of its data array, and the user id and
        // token are read from it.
        JSONObject user = new JSONObject(body[0]).getJSONArray("data").getJSONObject(0);
        SharedPreferencesHelp.getInstance().save_Token_UserId(user.getString("userId"), user.getString("token"));
        return user.getString("userId");
    }

    /**
     * The host reads FRAGMENT_KEY to choose the page it opens; a null fragment starts the host on
     * its default page.
     */
    static Activity start(Class<? extends Activity> host, Class<? extends Fragment> fragment, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host);
        // A supplied extras bundle is written into, and gains the fragment key.
        Bundle args = extras == null ? new Bundle() : extras;
        if (fragment != null) {
            args.putString(BaseActivity.FRAGMENT_KEY, fragment.getName());
        }
        intent.putExtras(args);
        // setup takes the activity through create, start and resume, so the fragment's views exist
        // when this returns.
        return Robolectric.buildActivity(host, intent).setup().get();
    }

    /** The page on show: the last fragment added and not hidden. */
    static Fragment top(Activity activity) {
        Fragment shown = null;
        // Later fragments override earlier ones, so when several are shown in R.id.content the
        // last in the manager's list wins; the result is null when none match.
        for (Fragment each : activity.getFragmentManager().getFragments()) {
            if (each.getId() == R.id.content && each.isAdded() && !each.isHidden()) {
                shown = each;
            }
        }
        return shown;
    }

    static void click(Activity activity, int id) throws Exception {
        // Ids are looked up in the top fragment's view only, so views of hidden pages underneath
        // cannot be hit by mistake.
        click(top(activity).getView().findViewById(id));
    }

    /**
     * ButterKnife takes clicks again from a runnable posted on the clicked view, which never runs
     * once the view has left the window (a fragment replaced it); it is let through here instead,
     * also for the tests that run after these.
     */
    static void click(View view) throws Exception {
        // The flag is a static field, so setting it with a null target changes it for every
        // ButterKnife listener.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Setting the flag again after idling undoes the listener's own reset, so the next click,
        // even in another test, is accepted.
        enabled.setBoolean(null, true);
    }

    /**
     * Setting the text directly skips key events, but the app reads the field's text when its
     * button is pressed.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) top(activity).getView().findViewById(id)).setText(text);
    }

    static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = (RecyclerView) top(activity).getView().findViewById(id);
        // Without a measure and layout pass the RecyclerView creates no child rows, so
        // findViewById on rows and getChildAt would find nothing.
        list.measure(0, 0);
        // The bounds are a 1080 by 1920 screen, large enough for the short lists here to bind all
        // their rows.
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static boolean toast(String text) {
        // Only the most recent toast is compared, so a toast from an earlier step with the same
        // text also counts as a match.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    static void assertToast(String text) {
        // Idling first lets a toast posted by the click be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressIsAddedListedAndDeleted() throws Exception {
        login("address-owner");
        final Activity activity = start(AddressManageActivity.class, AddressManageListFragment.class, null);
        RecyclerView list = laidOut(activity, R.id.address_manage_rcy);
        // The add button sits in the list's footer, so it is found only after laidOut has created
        // the footer row.
        click(list.findViewById(R.id.btn_addAddress));
        waitFor(() -> top(activity) instanceof Address_Edit_Add_Fragment);
        // A receiver name with a special character is refused before anything is sent.
        type(activity, R.id.et_receiverName, "张三#");
        click(activity, R.id.titleBar_right);
        assertToast("联系人姓名不为空且不包含特殊字符");
        type(activity, R.id.et_receiverName, "张三");
        // The phone is typed with spaces and expected without them in the list.
        type(activity, R.id.et_phone, "138 0013 8000");
        type(activity, R.id.tv_select_address, "广东省广州市天河区");
        type(activity, R.id.et_street, "中山路1号");
        click(activity, R.id.titleBar_right);
        waitFor(() -> top(activity) instanceof AddressManageListFragment);
        waitFor(() -> laidOut(activity, R.id.address_manage_rcy).findViewById(R.id.tv_name) != null);
        list = laidOut(activity, R.id.address_manage_rcy);
        assertEquals("张三", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800138000", ((TextView) list.findViewById(R.id.tv_phone)).getText().toString());
        // The listed address is the region and the street joined with nothing between them.
        assertEquals("广东省广州市天河区中山路1号", ((TextView) list.findViewById(R.id.tv_address)).getText().toString());
        click(list.findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_Ok));
        waitFor(() -> toast("删除成功"));
        // Only the footer with the add button is left.
        assertEquals(1, laidOut(activity, R.id.address_manage_rcy).getAdapter().getItemCount());
    }

    @Test
    public void aNewDefaultAddressClearsTheOlderOne() throws Exception {
        login("two-addresses");
        for (String name : new String[]{"张三", "李四"}) { // each saved from its form as the default
            Map<String, String> form = new HashMap<>();
            form.put("receiverName", name);
            form.put("address", "广东省广州市天河区");
            form.put("street", "中山路1号");
            form.put("contactNumber", "13800138000");
            form.put("selected", "1");
            // Each address is saved directly through the request the form uses, with selected set
            // to "1" each time.
            HistoryRecordTest.put(NetRequestMethodNameEnum.ADD_ADDRESS, form);
        }
        final Activity activity = start(AddressManageActivity.class, AddressManageListFragment.class, null);
        waitFor(() -> laidOut(activity, R.id.address_manage_rcy).findViewById(R.id.tv_name) != null);
        // Only the newest save keeps the default flag, so the list, newest first, reads 1 then 0.
        assertEquals("[1, 0]", defaults(activity)); // the latest first
        RecyclerView list = laidOut(activity, R.id.address_manage_rcy);
        // The row is fetched from the layout manager by adapter position 1, the older address, and
        // its default control is tapped.
        click(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.layout_default));
        // The flags swap once the server confirms; a fresh activity then loads them again to check
        // they were stored.
        waitFor(() -> "[0, 1]".equals(defaults(activity)));
        Activity again = start(AddressManageActivity.class, AddressManageListFragment.class, null);
        waitFor(() -> laidOut(again, R.id.address_manage_rcy).findViewById(R.id.tv_name) != null);
        assertEquals("[0, 1]", defaults(again));
    }

    /** The default flags of the listed addresses. */
    private static String defaults(Activity activity) {
        java.util.List<String> flags = new java.util.ArrayList<>();
        for (Object row : ((BaseQuickAdapter) laidOut(activity, R.id.address_manage_rcy).getAdapter()).getData()) {
            flags.add(((ListAddressDataBean.DataBean) row).getSelected());
        }
        return flags.toString();
    }

    @Test
    public void settingsShowTheVersionAndCheckANewPassword() throws Exception {
        login("password-owner");
        final Activity activity = start(SettingActivity.class, SettingFragment.class, null);
        // The version shown on the settings page is kept to compare with the one on the about
        // page.
        String version = ((TextView) activity.findViewById(R.id.textCurrent)).getText().toString();
        click(activity, R.id.llAboutUs);
        assertTrue(top(activity) instanceof AboutUsFragment);
        assertEquals(version, ((TextView) activity.findViewById(R.id.textVersion)).getText().toString());
        // Going back returns to the settings page, so llCode is found in the activity's views.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.findViewById(R.id.llCode));
        assertEquals(ModifyPwdFragment.class, top(activity).getClass());
        // A third-party login has no password yet, so the old one is not asked for.
        waitFor(() -> activity.findViewById(R.id.etCode).getVisibility() == View.GONE);
        type(activity, R.id.etNewCode, "12345");
        type(activity, R.id.etConfirmCode, "12345");
        click(activity, R.id.llConfirm);
        // Five characters are below the six-to-sixteen range the message asks for, so the password
        // is refused before any request.
        assertToast("请输入6到16位长度的密码");
        type(activity, R.id.etNewCode, "123456");
        type(activity, R.id.etConfirmCode, "1234567");
        click(activity, R.id.llConfirm);
        // A six-character password with a different confirmation is refused with the mismatch
        // toast.
        assertToast("请输入相同密码");
        type(activity, R.id.etConfirmCode, "123456");
        click(activity, R.id.llConfirm);
        waitFor(() -> toast("密码修改成功！"));
    }

    @Test
    public void habitManagerSeedsAlarmsAndTheSwitchClosesThemAll() throws Exception {
        login("habit-owner");
        final Activity activity = start(MineActivity.class, HabitManagerFragment.class, null);
        // A new user's habit list is not empty, so alarms are seeded without any user action.
        assertTrue(laidOut(activity, R.id.rv_member_habit_manager_alarm).getAdapter().getItemCount() > 0);
        Switch all = (Switch) activity.findViewById(R.id.switch_habit_manager);
        // Checking and then unchecking makes sure the off change is delivered even if the switch
        // already started unchecked.
        all.setChecked(true);
        all.setChecked(false);
        // Every stored alarm must be closed, and none may remain scheduled in the AlarmManager.
        for (AlarmClockInfo info : AlarmClockInfoManager.getInstance().queryAll()) {
            assertFalse(info.getIsOpen());
        }
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertEquals(null, shadowOf(alarms).getNextScheduledAlarm());

        // a new habit with nothing chosen is refused
        click(activity, R.id.iv_member_habit_manager_add);
        click(activity, R.id.tv_habit_manager_add_confirm);
        assertToast("请选择闹铃时间");
    }

    @Test
    public void aHabitAddedWithATimeIsSetInTheAlarmManagerAndRings() throws Exception {
        login("habit-adder");
        final Activity activity = start(MineActivity.class, HabitManagerFragment.class, null);
        click(activity, R.id.iv_member_habit_manager_add);
        click(activity, R.id.tv_alarm_manager_type);
        // Row 2 of the type dialog is the habit type queried below by that tag.
        AreaJobs.tapRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_hm_select_type), 2); // 喝水
        click(activity, R.id.tv_alarm_manager_time);
        click(activity, R.id.tv_hb_add_time);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_Ok)); // the time the picker shows
        click(activity, R.id.titleBar_right);
        // Monday is the only weekday chosen, so the alarm's next trigger is computed for that day.
        click(activity, R.id.tv_alarm_manager_mon);
        click(activity, R.id.tv_habit_manager_add_confirm);
        waitFor(() -> top(activity) instanceof HabitManagerFragment);
        // The new alarm is looked up by its tag and index 1, and its id picks its entry among the
        // seeded alarms.
        AlarmClockInfo added = AlarmClockInfoManager.getInstance().queryByTagAndIndex("喝水", 1).get(0);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Each scheduled PendingIntent carries its AlarmClockInfo as the "alarm_clock" extra,
            // which ties it to a stored alarm.
            AlarmClockInfo set = shadowOf(alarm.operation).getSavedIntent().getParcelableExtra("alarm_clock");
            if (set.getId().equals(added.getId())) {
                // The trigger time must equal what AlarmUtil computes for the alarm's hour and
                // minute on Monday.
                assertEquals(AlarmUtil.calculateNextTime(added.getHour(), added.getMin(), "一"), alarm.triggerAtTime);
                alarms.fireAlarm(alarm);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Firing delivers the broadcast, which starts the on-time activity from the application
        // context, so the next started activity is read from the application.
        assertEquals(HabitAlarmOnTimeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eatingHabitsListTheOptionsAndMoveTheChoice() throws Exception {
        String userId = login("eater");
        server.put(userId, "DietQuestionnaire", "{\"id\":\"1\",\"name\":\"清淡\",\"selected\":\"1\"}");
        server.put(userId, "DietQuestionnaire", "{\"id\":\"2\",\"name\":\"偏咸\",\"selected\":\"0\"}");
        final Activity activity = start(MineActivity.class, EatingHabitsFragment.class, null);
        // The adapter is filled by a server reply, so the test waits for both seeded options.
        waitFor(() -> laidOut(activity, R.id.rv_selectRecord).getAdapter().getItemCount() == 2);
        RecyclerView options = laidOut(activity, R.id.rv_selectRecord);
        assertEquals("清淡", ((TextView) options.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        AreaJobs.tapRow(options, 1);
        GetMentalHealthDataBaen.DataBean second = (GetMentalHealthDataBaen.DataBean)
                ((BaseQuickAdapter) options.getAdapter()).getData().get(1);
        // Tapping the second option sets its selected flag to "1" in the adapter data itself,
        // before anything is saved.
        assertEquals("1", second.getSelected());
    }

    @Test
    public void aConsultantsFirstMessageOpensItsChatFromTheOpenConversationList() throws Exception {
        String userId = login("consulted");
        MinePagesJobsTest.imLogin("consulted-hx");
        // a paid consult of the consultant (bought with a coupon covering its price)
        server.put(userId, "Consult", "{\"id\":\"601\",\"realName\":\"张医生\",\"price\":\"30\",\"userId\":\"78\",\"huanxinUserName\":\"consultant-hx\"}");
        // The coupon's price equals the consult's, so the order can be finished with the coupon
        // alone.
        server.put(userId, "Coupon", "{\"id\":\"c6\",\"price\":\"30\",\"status\":\"0\"}");
        // Creating the order returns its id in the first element of data; that id is what the chat
        // screen must receive later.
        String order = new JSONObject(HistoryRecordTest.put(NetRequestMethodNameEnum.ADD_ORDER,
                Collections.singletonMap("id", "601"))).getJSONArray("data").getJSONObject(0).getString("orderId");
        Map<String, String> pay = new HashMap<>();
        pay.put("orderId", order);
        pay.put("couponId", "c6");
        HistoryRecordTest.put(NetRequestMethodNameEnum.FINISH_ORDER_WITH_COUPON, pay);
        final Activity activity = start(MessageActivity.class, null, null);
        ((TabLayout) activity.findViewById(R.id.tab_message)).getTabAt(1).select();
        waitFor(() -> activity.findViewById(R.id.conversation_list) != null);
        ListView chats = (ListView) activity.findViewById(R.id.conversation_list);
        // Before any message arrives there are no conversations.
        assertEquals(0, chats.getAdapter().getCount());

        // The stand-in hands on live only what the signed-in user sends, so the consultant's
        // message is handed to the open list as the chat service does.
        MinePagesJobsTest.imLogin("consultant-hx");
        // The message is sent while signed in as the consultant to the consulted user's chat name;
        // signing back in as the consulted user lets the test read it from that side.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("您好", "consulted-hx"));
        MinePagesJobsTest.imLogin("consulted-hx");
        EMMessage first = EMClient.getInstance().chatManager().getConversation("consultant-hx").getLastMessage();
        Fragment list = top(activity).getChildFragmentManager().findFragmentById(R.id.fl_conversation);
        ((EMMessageListener) list).onMessageReceived(Collections.singletonList(first));
        waitFor(() -> activity.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        chats.measure(0, 0);
        chats.layout(0, 0, 1080, 1920);
        // The list is laid out so that row 0 exists before it is clicked.
        chats.performItemClick(chats.getChildAt(0), 0, 0);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // When no activity was started, the latest toast is compared instead, so a failure shows
        // the app's message.
        assertEquals(SingleChatActivity.class.getName(), chat == null ? ShadowToast.getTextOfLatestToast() : chat.getComponent().getClassName());
        assertEquals(order, ((SingleChatBundleDataBean) chat.getParcelableExtra("SerializableBean")).getOrderId());
        // Logging out leaves the chat client signed out for the tests that follow.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void phoneBindingChecksTheCodeSentToTheBoundNumber() throws Exception {
        login("phone-owner");
        Bundle extras = new Bundle();
        extras.putString("phone", "13800000009");
        final Activity activity = start(MineActivity.class, PhoneBoundFragment.class, extras);
        assertEquals("13800000009", ((TextView) activity.findViewById(R.id.tv_boundNumber)).getText().toString());
        click(activity, R.id.btn_modifyPhone_next);
        // An empty code field is refused before any request is made.
        assertToast("验证码不能为空");
        String code = codeSent(activity, "13800000009");
        // The wrong code is picked to differ from the real one, so the refusal is certain whatever
        // code was sent.
        type(activity, R.id.et_newCode, code.equals("000000") ? "111111" : "000000");
        click(activity, R.id.btn_modifyPhone_next);
        waitFor(() -> toast("验证码错误"));
        type(activity, R.id.et_newCode, code);
        click(activity, R.id.btn_modifyPhone_next);
        // A correct code for the bound number turns the page into its second step: the button text
        // changes and the new number field is shown.
        waitFor(() -> "完成".equals(((TextView) activity.findViewById(R.id.btn_modifyPhone_next)).getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_newNumber).getVisibility());
        // a wrong code for the new number leaves both codes in force for the next try
        type(activity, R.id.et_newNumber, "13800000011");
        String newCode = codeSent(activity, "13800000011");
        type(activity, R.id.et_newCode, newCode.equals("000000") ? "111111" : "000000");
        // Toasts are cleared because an error toast with the same text from the first step would
        // otherwise satisfy the wait at once.
        ShadowToast.reset();
        click(activity, R.id.btn_modifyPhone_next);
        waitFor(() -> toast("验证码错误"));
        type(activity, R.id.et_newCode, newCode);
        click(activity, R.id.btn_modifyPhone_next);
        waitFor(() -> toast("手机号更换成功"));
    }

    @Test
    public void aFirstPhoneIsBoundWithTheCodeSentToIt() throws Exception {
        login("phone-less");
        Bundle extras = new Bundle();
        // The phone extra is the unbound marker, so the page opens straight on the new number
        // step.
        extras.putString("phone", "未绑定");
        final Activity activity = start(MineActivity.class, PhoneBoundFragment.class, extras);
        type(activity, R.id.et_newNumber, "13800000010");
        type(activity, R.id.et_newCode, codeSent(activity, "13800000010"));
        click(activity, R.id.btn_modifyPhone_next);
        waitFor(() -> toast("手机号更换成功"));
    }

    @Test
    public void theBodyFileOfANewUserShowsUnsetFieldsWithoutNull() throws Exception {
        login("body-file-less");
        final Activity activity = start(MineActivity.class, UserBodyInfoFragment.class, null);
        // The sleep time row gets its unit suffix only once the body file has loaded, so it marks
        // the point where the other rows are filled.
        waitFor(() -> info(activity, R.id.item_sleepTime).endsWith("小时"));
        assertEquals("未记录", info(activity, R.id.item_bloodPressure));
        // The row text is passed as the assertion message, so a failure shows what the row held.
        assertFalse(info(activity, R.id.item_3W), info(activity, R.id.item_3W).contains("null"));
    }

    private static String info(Activity activity, int item) {
        return ((TextView) activity.findViewById(item).findViewById(R.id.tv_listInfo)).getText().toString();
    }

    /** Taps 获取验证码 and reads the code the stand-in prints instead of texting it. */
    private static String codeSent(Activity activity, String mobile) throws Exception {
        // System.out is swapped for a buffer only while the code is requested, and the finally
        // block restores it even if the wait times out.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            click(activity, R.id.tv_GetCode);
            // The wait ends once the mobile number appears in the printed text, the line that
            // carries its code.
            waitFor(() -> printed.toString("UTF-8").contains(mobile));
        } finally {
            System.setOut(console);
        }
        String text = printed.toString("UTF-8");
        // The code is the first six characters after the first "): "; for printed text ending "):
        // 482913" this gives "482913".
        return text.substring(text.indexOf("): ") + 3).trim().substring(0, 6);
    }

}
