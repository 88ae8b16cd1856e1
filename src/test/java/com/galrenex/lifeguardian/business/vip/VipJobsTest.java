package com.galrenex.lifeguardian.business.vip;

import static com.galrenex.lifeguardian.business.AreaJobs.idleFor;
import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.tapRow;
import static com.galrenex.lifeguardian.business.AreaJobs.top;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.main.view.HomePageFragment;
import com.galrenex.lifeguardian.business.vip.view.MemberActivity;
import com.galrenex.lifeguardian.business.vip.view.PayFragment;
import com.galrenex.lifeguardian.business.vip.view.compackage.SerPackageDetailFragment;
import com.galrenex.lifeguardian.business.vip.view.compackage.SerPackageMainFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;

/** The VIP screens, opened as the home and mine tabs open them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static RecyclerView laidOut(View page, int id) {
        RecyclerView list = (RecyclerView) page.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Clicks a view of the page; idling lets ButterKnife's debouncing take the next click. */
    static void click(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the main looper has due within the next millis (delayed posts). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static void seedCombo(String userId) {
        server.put(userId, "Combo", "{comboId:'31',name:'慢病套餐',price:'199',oPrice:'299',validDay:'90',"
                + "suitablePeople:'高血压人群'}");
    }

    @Test
    public void aPackageIsChosenFromTheListOrderedAndLeftUnpaid() throws Exception {
        seedCombo(AreaJobs.login("buyer"));
        final Activity activity = open(MemberActivity.class, SerPackageMainFragment.class, null);
        final Fragment main = top(activity);
        final ViewPager pager = (ViewPager) main.getView().findViewById(R.id.viewPager);
        waitFor(() -> pager.getChildCount() > 0 && laidOut(pager.getChildAt(0), R.id.recyclerView).getAdapter().getItemCount() > 0);
        tapRow(laidOut(pager.getChildAt(0), R.id.recyclerView), 0);
        waitFor(() -> top(activity) instanceof SerPackageDetailFragment);
        View detail = top(activity).getView();
        assertEquals("慢病套餐", text(detail, R.id.tv_serviceName));
        assertEquals("原价299", text(detail, R.id.tv_originalPrice));
        detail.findViewById(R.id.tv_payRightNow).performClick();
        later(200);
        waitFor(() -> top(activity) instanceof PayFragment);
        View pay = top(activity).getView();
        assertEquals("慢病套餐", text(pay, R.id.tv_PriceName));
        assertEquals("199", text(pay, R.id.tv_TotalMoney));
        click(pay, R.id.ll_zhifubaoweixin);
        assertEquals("请选择支付方式", String.valueOf(ShadowToast.getTextOfLatestToast()));
        click(pay, R.id.rl_zhifubao);
        click(pay, R.id.ll_zhifubaoweixin);
        // Billing is a stand-in: the payment ends unpaid and offers to pay again.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "重新支付".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_base_Ok)));
    }
}
