/*
 * Drives the account pages (body file, base info, SMS balance, invitation codes and bundle
 * purchase) through Robolectric against a BackendServer started once for the class. Each test
 * signs in a fresh user id, seeds that user's server data with server.put, opens a host activity
 * on a named fragment through MineJobsTest.start, and then clicks, types and waits with the
 * MineJobsTest helpers. Checks read shown text, the fragment on top, toasts, dialogs and started
 * intents. Server answers arrive asynchronously, so every step that depends on one goes through
 * waitFor, which idles the main looper until the condition holds.
 */
package com.galrenex.lifeguardian.business.mine;

import static com.galrenex.lifeguardian.business.mine.MineJobsTest.click;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.laidOut;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.start;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.toast;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.top;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.type;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.mine.smsrecharge.view.InvitationCodeFragment;
import com.galrenex.lifeguardian.business.mine.smsrecharge.view.PayRechargeFragment;
import com.galrenex.lifeguardian.business.mine.smsrecharge.view.SMSRechargeActivity;
import com.galrenex.lifeguardian.business.mine.smsrecharge.view.SMSRechargeFragment;
import com.galrenex.lifeguardian.business.mine.smsrecharge.view.SMSRechargeRecordFragment;
import com.galrenex.lifeguardian.business.mine.view.EatingHabitsFragment;
import com.galrenex.lifeguardian.business.mine.view.MentalHealthFragment;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.business.mine.view.SportFrequencyFragment;
import com.galrenex.lifeguardian.business.mine.view.UserBaseInfoFragment;
import com.galrenex.lifeguardian.business.mine.view.UserBodyInfoFragment;
import com.galrenex.lifeguardian.business.service.serviceview.PayTypeFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendServer;

/** The user's account pages: SMS recharge, base info and body file with its questionnaires. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountJobsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // AreaJobs.startServer is expected to set the server address property that stopServer
        // clears, so the app's requests reach this server.
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Both test classes use this property, so it is cleared here to keep a later class from
        // reaching a server that has already stopped.
        System.clearProperty("lifeguardian.server");
    }

    /**
     * Each item id names an included row layout, and its value is read from the tv_listInfo view
     * inside that row.
     */
    private static String info(Activity activity, int item) {
        return ((TextView) activity.findViewById(item).findViewById(R.id.tv_listInfo)).getText().toString();
    }

    private static void confirmDialog() throws Exception {
        // The latest dialog is the picker just opened by a click, and pressing OK keeps whatever
        // value the picker shows first.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_Ok));
    }

    @Test
    public void bodyFileKeepsTheHeightAndTheChosenMentalHealthAndSport() throws Exception {
        String userId = AreaJobs.login("body-owner");
        // Questionnaire options are stored per user; the "selected" flag marks the option the page
        // treats as chosen, here the first of the two.
        server.put(userId, "MentalHealthQuestionnaire", "{\"id\":\"1\",\"name\":\"心情平稳\",\"selected\":\"1\"}");
        server.put(userId, "MentalHealthQuestionnaire", "{\"id\":\"2\",\"name\":\"经常焦虑\",\"selected\":\"0\"}");
        server.put(userId, "SportQuestionnaire", "{\"id\":\"3\",\"name\":\"每周三次\",\"selected\":\"0\"}");
        final Activity activity = start(MineActivity.class, UserBodyInfoFragment.class, null);
        // A height that has never been set shows the placeholder text.
        assertEquals("未记录", info(activity, R.id.item_height));
        click(activity, R.id.item_height);
        confirmDialog();
        // Confirming the height picker without moving it stores its starting value, which the row
        // shows with the unit appended.
        assertEquals("160  CM", info(activity, R.id.item_height));

        click(activity, R.id.item_mentalHealth);
        assertTrue(top(activity) instanceof MentalHealthFragment);
        // The option list fills after a server reply, so the test waits until both seeded options
        // are bound before tapping one.
        waitFor(() -> laidOut(activity, R.id.rv_selectRecord).getAdapter().getItemCount() == 2);
        // Row 1 is the second, unselected option; saving with titleBar_right should return to the
        // body page showing it.
        AreaJobs.tapRow(laidOut(activity, R.id.rv_selectRecord), 1);
        click(activity, R.id.titleBar_right);
        waitFor(() -> top(activity) instanceof UserBodyInfoFragment);
        assertEquals("经常焦虑", info(activity, R.id.item_mentalHealth));

        click(activity, R.id.item_sportFrequency);
        assertTrue(top(activity) instanceof SportFrequencyFragment);
        // The count of 1 is the single seeded sport option, whose selected flag is "0".
        waitFor(() -> laidOut(activity, R.id.rv_selectRecord).getAdapter().getItemCount() == 1);
        // No option is flagged, so saving keeps the first.
        click(activity, R.id.titleBar_right);
        waitFor(() -> top(activity) instanceof UserBodyInfoFragment);
        assertEquals("每周三次", info(activity, R.id.item_sportFrequency));

        // The server kept all three.
        final Activity again = start(MineActivity.class, UserBodyInfoFragment.class, null);
        // The height is polled because this page shows nothing until its load returns.
        waitFor(() -> info(again, R.id.item_height).equals("160 CM"));
        assertEquals("经常焦虑", info(again, R.id.item_mentalHealth));
        assertEquals("每周三次", info(again, R.id.item_sportFrequency));

        // No diet option is held: 保存 has nothing to save and the page stays.
        click(again, R.id.item_eatingHabits);
        assertTrue(top(again) instanceof EatingHabitsFragment);
        click(again, R.id.titleBar_right);
        // Unchanged, the top fragment shows that the save click neither navigated nor finished the
        // page.
        assertTrue(top(again) instanceof EatingHabitsFragment);
    }

    @Test
    public void baseInfoAsksForTheMissingFieldsThenSaves() throws Exception {
        AreaJobs.login("baseowner");
        final Activity activity = start(MineActivity.class, UserBaseInfoFragment.class, null);
        // The user name row shows the uid passed to login.
        assertEquals("baseowner", info(activity, R.id.item_userName));
        // No sex is stored yet, so the field is empty and the sex is asked for first.
        click(activity, R.id.titleBar_right);
        waitFor(() -> toast("请选择性别"));
        click(activity, R.id.item_sex);
        confirmDialog();
        click(activity, R.id.titleBar_right);
        waitFor(() -> toast("请选择出生年月"));
        click(activity, R.id.item_birthday);
        confirmDialog();
        click(activity, R.id.titleBar_right);
        waitFor(() -> toast("请选择身高"));
        click(activity, R.id.item_height);
        confirmDialog();
        // Weight and the three measurements are written into the local user record, and a fresh
        // page is then opened so it loads with them.
        UserBodyFile body = new UserBodyFile();
        body.setWeight("60.5");
        body.setBust("90.0");
        body.setWaist("70.0");
        body.setHip("95.0");
        UserManager.getInstance().update(body);
        // On the new page the same three pickers are confirmed again, and saving this time ends in
        // the success toast.
        final Activity filled = start(MineActivity.class, UserBaseInfoFragment.class, null);
        click(filled, R.id.item_sex);
        confirmDialog();
        click(filled, R.id.item_birthday);
        confirmDialog();
        click(filled, R.id.item_height);
        confirmDialog();
        click(filled, R.id.titleBar_right);
        waitFor(() -> toast("修改成功！"));
    }

    private static String balance(Activity activity) {
        // The balance label holds the count of messages with a suffix, so the tests match it with
        // contains.
        return ((TextView) activity.findViewById(R.id.tv_sms_balance)).getText().toString();
    }

    @Test
    public void invitationCodeIsRedeemedIntoTheBalanceAndTheRecords() throws Exception {
        String userId = MineJobsTest.login("sms-owner");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A redeem date one year back puts the old redemption in another month, which the record
        // list shows under its own group header.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // the codes the stand-in holds: one of them this user redeemed a year ago
        server.put(userId, "SMSInvication", "{\"invicationCode\":\"OLD123\",\"number\":\"30\",\"redeemDate\":\"" + day.format(lastYear.getTime()) + "\"}");
        server.put(userId, "SMSInvication", "{\"invicationCode\":\"ABC123\",\"number\":\"50\"}");
        final Activity activity = start(SMSRechargeActivity.class, SMSRechargeFragment.class, null);
        waitFor(() -> balance(activity).contains("30条"));
        click(activity, R.id.ly_invitation_code);
        assertTrue(top(activity) instanceof InvitationCodeFragment);
        type(activity, R.id.et_write_invitationcode, "XYZ999");
        click(activity, R.id.tv_sms_recharge);
        // A code the server does not hold is refused with a toast, and the user stays on the code
        // page.
        waitFor(() -> toast("邀请码无效"));
        assertTrue(top(activity) instanceof InvitationCodeFragment);
        type(activity, R.id.et_write_invitationcode, "ABC123");
        click(activity, R.id.tv_sms_recharge);
        waitFor(() -> top(activity) instanceof SMSRechargeFragment);
        assertTrue(toast("邀请码充值成功！"));
        // The balance grows from 30 by the code's 50 to 80.
        waitFor(() -> balance(activity).contains("80条"));

        // the records, grouped by month
        final Activity records = start(SMSRechargeActivity.class, SMSRechargeRecordFragment.class, null);
        // The list fills after a server reply; the test waits until a record row, not only a
        // header, has been bound.
        waitFor(() -> laidOut(records, R.id.rcy_sms_record).findViewById(R.id.tv_serveName) != null);
        RecyclerView list = laidOut(records, R.id.rcy_sms_record);
        // Children alternate by position as header, record, header: the current month's header,
        // then the new redemption, then the header for last year's month.
        assertEquals("本月", ((TextView) list.getChildAt(0).findViewById(R.id.group_time)).getText().toString());
        assertEquals("邀请码充值", ((TextView) list.getChildAt(1).findViewById(R.id.tv_serveName)).getText().toString());
        // The older group header formats the redemption month as year and month, with no leading
        // zero on the month.
        assertEquals(new SimpleDateFormat("yyyy年M月").format(lastYear.getTime()),
                ((TextView) list.getChildAt(2).findViewById(R.id.group_time)).getText().toString());
    }

    @Test
    public void aBundleIsOrderedAndHandedToPayment() throws Exception {
        MineJobsTest.login("sms-buyer");
        final Activity activity = start(SMSRechargeActivity.class, SMSRechargeFragment.class, null);
        click(activity, R.id.ly_sms_recharge);
        assertTrue(top(activity) instanceof PayRechargeFragment);
        // The third bundle holds its message count in its view tag, and that count is read back
        // below to check the order.
        click(activity, R.id.ll_money_3);
        click(activity, R.id.tv_sms_recharge);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Parsing the tag as an int fails the test if the tag is not a plain number.
        int count = Integer.parseInt(activity.findViewById(R.id.ll_money_3).getTag().toString());
        assertEquals("短信条数：" + count, ((TextView) dialog.findViewById(R.id.tv_order_count)).getText().toString());
        click(dialog.findViewById(R.id.dialog_base_Ok));
        // The payment screen is started after the order call returns, so the test waits for a
        // started intent before reading it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        // The order opens the service host on its payment-type page, the same FRAGMENT_KEY scheme
        // that start uses.
        assertEquals(ServiceMainActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(PayTypeFragment.class.getName(), pay.getStringExtra(BaseActivity.FRAGMENT_KEY));
        // The amount is the count times 0.1, passed as the text of that double.
        assertEquals(String.valueOf(count * 0.1), pay.getStringExtra("format"));
        assertTrue(pay.getStringExtra("orderNumber").length() > 0);
        // Alipay is billing: the payment answers unpaid.
        final Activity payment = org.robolectric.Robolectric.buildActivity(ServiceMainActivity.class, pay).setup().get();
        click(payment.findViewById(R.id.rl_zhifubao));
        click(payment.findViewById(R.id.ll_zhifubaoweixin));
        waitFor(() -> toast("支付失败"));
    }
}
