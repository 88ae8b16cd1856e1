/*
 * Checks how the coupon-claiming page GetCouponFragment, hosted in CouponActivity, refuses scans
 * it cannot use. One test signs in, puts a package detail on the shared BackendServer whose code
 * differs from the scanned one, and expects the activity to close with a toast. The other opens
 * the page with no extras at all and expects it to be closing at once.
 */
package com.galrenex.lifeguardian.business.coupon.view;

import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.galrenex.lifeguardian.business.AreaJobs;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GetCouponFragmentTest {

    /**
     * Created in startServer before the first test and stopped in stopServer after the last one,
     * so both tests talk to one running server.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void anUnknownPackageCodeClosesThePage() throws Exception {
        String userId = AreaJobs.login("shopper");
        // a package of the same businessId under another code is not the one scanned
        server.put(userId, "PackageDetail", "{\"businessId\":\"77\",\"code\":\"OTHER\",\"templet\":[{\"name\":\"推拿券\"}]}");
        // The extras carry the scanned code and business id. The seeded entry matches the id 77
        // but not this code.
        Bundle extras = new Bundle();
        extras.putString("code", "GIFT2024");
        extras.putString("id", "77");
        final Activity activity = open(CouponActivity.class, GetCouponFragment.class, extras);
        // Closing follows the server reply, so the test polls isFinishing rather than asserting
        // right away. The toast is read only after the activity has closed.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertTrue("卡券码丢失,请重试!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aScanWithoutPackageIdIsRefused() throws Exception {
        Activity activity = open(CouponActivity.class, GetCouponFragment.class, new Bundle());
        // No waitFor is used here, so the refusal must already have happened by the time open
        // returns.
        assertTrue(activity.isFinishing());
    }
}
