package com.galrenex.lifeguardian.business.coupon;

import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.coupon.view.CouponFragment;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceInstitutionDetailFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;

/** "My coupons" from the mine tab: the list and where a coupon leads. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String coupon(String name, String status, String orgId) {
        return "{\"name\":\"" + name + "\",\"status\":\"" + status + "\",\"type\":\"1\",\"code\":\"12\",\"projectCode\":\"12\","
                + (orgId == null ? "" : "\"orgId\":\"" + orgId + "\",")
                + "\"price\":\"20\",\"createDate\":\"2024-01-01\",\"endDate\":\"2024-12-31\"}";
    }

    @Test
    public void anUnusedCouponOpensItsInstitutionAndAUsedOneNothing() throws Exception {
        String userId = AreaJobs.login("saver");
        server.put(userId, "Coupon", coupon("推拿券", "0", "o1"));
        server.put(userId, "Coupon", coupon("旧券", "2", "o1"));
        server.put(userId, "Coupon", coupon("坏券", "0", null));
        Activity activity = open(MineActivity.class, CouponFragment.class, null);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        assertEquals("推拿券", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_coupon_program)).getText().toString());

        AreaJobs.tapRow(list, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceInstitutionDetailFragment.class.getName(), started.getStringExtra(BaseActivity.FRAGMENT_KEY));
        assertEquals("o1", started.getStringExtra(CouponFragment.ORGID));
        assertEquals(CouponFragment.FROM_COUPON, started.getStringExtra("type"));

        AreaJobs.tapRow(list, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        AreaJobs.tapRow(list, 2);
        assertEquals("优惠券出现未知错误...", ShadowToast.getTextOfLatestToast());
    }
}
