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
import com.galrenex.lifeguardian.business.service.serviceview.PayTypeFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import standin.server.BackendServer;

/** SMS recharge from the mine tab: balance, invitation code, buying a bundle, the records. */
@RunWith(RobolectricTestRunner.class)
public class MineRechargeJobsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("lifeguardian.server");
    }

    private static String balance(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_sms_balance)).getText().toString();
    }

    @Test
    public void invitationCodeIsRedeemedAndTheBalanceReloads() throws Exception {
        String userId = MineJobsTest.login("sms-owner");
        server.put(userId, "SMSRemain", "{\"remainNumber\":\"20\"}");
        final Activity activity = start(SMSRechargeActivity.class, SMSRechargeFragment.class, null);
        waitFor(() -> balance(activity).contains("20条"));
        click(activity, R.id.ly_invitation_code);
        assertTrue(top(activity) instanceof InvitationCodeFragment);
        type(activity, R.id.et_write_invitationcode, "ABC123");
        click(activity, R.id.tv_sms_recharge);
        waitFor(() -> top(activity) instanceof SMSRechargeFragment);
        assertTrue(toast("邀请码充值成功！"));
    }

    @Test
    public void aBundleIsOrderedAndHandedToPayment() throws Exception {
        String userId = MineJobsTest.login("sms-buyer");
        server.put(userId, "OrderInfo", "{\"orderInfo\":\"app_id=1&biz_content=sms\"}");
        final Activity activity = start(SMSRechargeActivity.class, SMSRechargeFragment.class, null);
        click(activity, R.id.ly_sms_recharge);
        assertTrue(top(activity) instanceof PayRechargeFragment);
        click(activity, R.id.ll_money_3);
        click(activity, R.id.tv_sms_recharge);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        int count = Integer.parseInt(activity.findViewById(R.id.ll_money_3).getTag().toString());
        assertEquals("短信条数：" + count, ((TextView) dialog.findViewById(R.id.tv_order_count)).getText().toString());
        click(dialog.findViewById(R.id.dialog_base_Ok));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceMainActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(PayTypeFragment.class.getName(), pay.getStringExtra(BaseActivity.FRAGMENT_KEY));
        assertEquals(String.valueOf(count * 0.1), pay.getStringExtra("format"));
        assertTrue(pay.getStringExtra("orderNumber").length() > 0);
        // Alipay is billing: the payment answers unpaid.
        final Activity payment = org.robolectric.Robolectric.buildActivity(ServiceMainActivity.class, pay).setup().get();
        click(payment.findViewById(R.id.rl_zhifubao));
        click(payment.findViewById(R.id.ll_zhifubaoweixin));
        waitFor(() -> toast("支付失败"));
    }

    @Test
    public void recordsAreGroupedByMonth() throws Exception {
        String userId = MineJobsTest.login("sms-records");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar now = Calendar.getInstance();
        String thisMonth = day.format(now.getTime());
        now.add(Calendar.YEAR, -1);
        String lastYear = day.format(now.getTime());
        server.put(userId, "SMSRechargeRecord", "{\"title\":\"充值100条\",\"remark\":\"支付10元\",\"createDate\":\"" + thisMonth + "\",\"logoType\":\"alipay\"}");
        server.put(userId, "SMSRechargeRecord", "{\"title\":\"邀请码\",\"remark\":\"赠送50条\",\"createDate\":\"" + lastYear + "\",\"logoType\":\"telecom\"}");
        final Activity activity = start(SMSRechargeActivity.class, SMSRechargeRecordFragment.class, null);
        waitFor(() -> laidOut(activity, R.id.rcy_sms_record).findViewById(R.id.tv_serveName) != null);
        RecyclerView list = laidOut(activity, R.id.rcy_sms_record);
        assertEquals("本月", ((TextView) list.getChildAt(0).findViewById(R.id.group_time)).getText().toString());
        assertEquals("充值100条", ((TextView) list.getChildAt(1).findViewById(R.id.tv_serveName)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy年M月").format(now.getTime()),
                ((TextView) list.getChildAt(2).findViewById(R.id.group_time)).getText().toString());
    }
}
