/*
 * Covers the free measuring-point list FreeMeasureFragment and its detail page. The list's title
 * bar shows a default city, and sites are listed only if their area code matches that city, so of
 * two seeded sites one appears; with none, an empty notice replaces the list. The detail page
 * receives a FreeMeasureBean, parsed from JSON and passed through the FREE_MEASURE_POINT_BEAN
 * extra. It must show the point's name, address and device count, and start a dial intent for its
 * phone number.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.view;

import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.top;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.freemeasurepoint.model.FreeMeasureBean;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import standin.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FreeMeasureFragmentTest {

    /**
     * One server for the class, started before and stopped after the tests.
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
    public void withoutAFixTheDefaultCityIsListed() throws Exception {
        AreaJobs.login("walker");
        Activity activity = open(FreeMeasureActivity.class, FreeMeasureFragment.class, null);
        // Held in a final local so the polling Callable below can read it.
        final View page = top(activity).getView();
        assertEquals("广州", ((TextView) page.findViewById(R.id.titleBar_right)).getText().toString());
        // The stand-in holds no measuring points, so the list gives way to the empty notice.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return page.findViewById(R.id.ll_empty_data).getVisibility() == View.VISIBLE;
            }
        });
        // Once the empty notice is visible, the list itself must be gone; the two are shown in
        // turn, never together.
        assertEquals(View.GONE, page.findViewById(R.id.recycler_view_free_measure).getVisibility());
    }

    @Test
    public void thePointsOfTheCityAskedAreListed() throws Exception {
        String userId = AreaJobs.login("city-walker");
        // Two sites with different area codes, so the list's filtering by city can be seen.
        server.put(userId, "FreeMeasureSite", "{\"name\":\"天河测量点\",\"cityAreaCode\":\"440100\",\"latitude\":\"23.13\",\"longitude\":\"113.32\"}");
        server.put(userId, "FreeMeasureSite", "{\"name\":\"福田测量点\",\"cityAreaCode\":\"440300\",\"latitude\":\"22.54\",\"longitude\":\"114.05\"}");
        Activity activity = open(FreeMeasureActivity.class, FreeMeasureFragment.class, null);
        final RecyclerView list = (RecyclerView) top(activity).getView().findViewById(R.id.recycler_view_free_measure);
        // Waits for any row, then asserts exactly one, so the other city's site must have been
        // left out.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        // the default city, 广州 (440100), has one point
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates its child views only during layout. Without measure and layout,
        // getChildAt(0) would be null and the name could not be read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("天河测量点", ((TextView) list.getChildAt(0).findViewById(R.id.tv_free_measure_name)).getText().toString());
    }

    @Test
    public void aPointShowsItsDetailAndDialsItsNumber() throws Exception {
        // The JSON lists two devices, which is why the detail list must have 2 items.
        FreeMeasureBean point = new Gson().fromJson("{\"name\":\"社区测量点\",\"address\":\"天河路1号\","
                + "\"openingTime\":\"9:00-17:00\",\"phoneNumber\":\"02012345678\",\"latitude\":\"23.13\","
                + "\"longitude\":\"113.32\",\"devices\":[{\"name\":\"血压计\"},{\"name\":\"体脂秤\"}]}", FreeMeasureBean.class);
        Bundle extras = new Bundle();
        extras.putSerializable(FreeMeasureFragment.FREE_MEASURE_POINT_BEAN, point);
        Activity activity = open(FreeMeasureDetailActivity.class, FreeMeasureDetailFragment.class, extras);
        View page = top(activity).getView();
        assertEquals("社区测量点", ((TextView) page.findViewById(R.id.tv_free_measure_detail_name)).getText().toString());
        assertEquals("天河路1号", ((TextView) page.findViewById(R.id.tv_location_address)).getText().toString());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_view_free_measure_detail)).getAdapter().getItemCount());
        page.findViewById(R.id.iv_free_measure_detail_phone).performClick();
        // The click must start an ACTION_DIAL intent whose data is tel: followed by the bean's
        // phone number. Dial opens the dialer with the number rather than placing a call.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02012345678", dial.getDataString());
    }
}
