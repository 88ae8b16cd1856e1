/*
 * Checks the coupon screens against a local BackendServer whose per-user records are seeded with
 * server.put(userId, type, json) after login. One test lists the seeded coupons in MineActivity
 * hosting CouponFragment, then taps rows to see which start an institution detail screen, which do
 * nothing and which raise a toast. The other claims a coupon package in GetCouponFragment and
 * checks that a second claim of the same code is refused. It then follows the use button to
 * MineActivity and finds the package's templates listed as the user's coupons.
 */
package com.galrenex.lifeguardian.business.coupon;

import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.coupon.view.CouponActivity;
import com.galrenex.lifeguardian.business.coupon.view.CouponFragment;
import com.galrenex.lifeguardian.business.coupon.view.GetCouponFragment;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceInstitutionDetailFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        // Builds one coupon object; a null orgId leaves the key out entirely. Example: coupon("x",
        // "0", "o1") gives name "x", status "0", then the fixed type, code and projectCode, then
        // orgId "o1", price and dates.
        return "{\"name\":\"" + name + "\",\"status\":\"" + status + "\",\"type\":\"1\",\"code\":\"12\",\"projectCode\":\"12\","
                + (orgId == null ? "" : "\"orgId\":\"" + orgId + "\",")
                + "\"price\":\"20\",\"createDate\":\"2024-01-01\",\"endDate\":\"2024-12-31\"}";
    }

    @Test
    public void anUnusedCouponOpensItsInstitutionAndAUsedOneNothing() throws Exception {
        String userId = AreaJobs.login("saver");
        // Seeds are keyed by the id login returned, so only this user's coupon request sees them.
        server.put(userId, "Coupon", coupon("推拿券", "0", "o1"));
        server.put(userId, "Coupon", coupon("旧券", "2", "o1"));
        // An unused coupon with no orgId; tapping it raises the error toast checked last.
        server.put(userId, "Coupon", coupon("坏券", "0", null));
        Activity activity = open(MineActivity.class, CouponFragment.class, null);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        // The test expects rows in seeding order, so position 0 is the first coupon put.
        assertEquals("推拿券", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_coupon_program)).getText().toString());

        AreaJobs.tapRow(list, 0);
        // The intent names the fragment in its extras under FRAGMENT_KEY, so the target is checked
        // there rather than by component.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceInstitutionDetailFragment.class.getName(), started.getStringExtra(BaseActivity.FRAGMENT_KEY));
        assertEquals("o1", started.getStringExtra(CouponFragment.ORGID));
        assertEquals(CouponFragment.FROM_COUPON, started.getStringExtra("type"));

        AreaJobs.tapRow(list, 1);
        // Status "2" starts nothing; the check relies on the first tap's intent having been taken
        // off the queue above.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AreaJobs.tapRow(list, 2);
        assertEquals("优惠券出现未知错误...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClaimedPackageBecomesTheUsersCoupons() throws Exception {
        String userId = AreaJobs.login("claimer");
        // the package a scanned code names, with its coupon templates
        server.put(userId, "PackageDetail", "{\"businessId\":\"77\",\"code\":\"GIFT2024\",\"templet\":["
                + "{\"name\":\"推拿券\",\"price\":\"20\",\"termOfValidity\":\"2030-12-31\",\"orgId\":\"o1\"},"
                + "{\"name\":\"足浴券\",\"price\":\"10\",\"termOfValidity\":\"2030-12-31\",\"orgId\":\"o1\"}]}");
        Bundle extras = new Bundle();
        // The code and id match the seeded package's code and businessId, as a scanned code would
        // supply them.
        extras.putString("code", "GIFT2024");
        extras.putString("id", "77");
        final Activity claim = open(CouponActivity.class, GetCouponFragment.class, extras);
        // The claim button is awaited, since it is only checked once it becomes visible.
        waitFor(() -> claim.findViewById(R.id.btn_get_coupon).getVisibility() == View.VISIBLE);
        claim.findViewById(R.id.btn_get_coupon).performClick();
        // A successful claim shows the use-coupon section.
        waitFor(() -> claim.findViewById(R.id.ll_use_coupon).getVisibility() == View.VISIBLE);
        // the same code scanned again: the package is shown, its claim refused
        final Activity again = open(CouponActivity.class, GetCouponFragment.class, extras);
        waitFor(() -> again.findViewById(R.id.btn_get_coupon).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.btn_get_coupon).performClick();
        waitFor(() -> "礼包已领取".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused claim, the claim section is still showing.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_get_coupon).getVisibility());
        claim.findViewById(R.id.btn_use_coupon).performClick();
        // Robolectric only records the started intent, so it is built into a real activity here.
        Activity mine = Robolectric.buildActivity(MineActivity.class, shadowOf(claim).getNextStartedActivity()).setup().get();
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        // The short idle lets the list lay out its rows, so findViewByPosition can return them.
        AreaJobs.idleFor(50);
        assertEquals("推拿券", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_coupon_program)).getText().toString());
        assertEquals("足浴券", ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_coupon_program)).getText().toString());
        // Exactly two coupons: the refused second claim added none.
        assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }
}
