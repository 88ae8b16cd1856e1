/*
 * Starts RecordActivity with BaseActivity's fragment extras. It checks that the named fragment is
 * built with the extras as its arguments, and that the title, menu and loading views start hidden,
 * with the loading view shown on request. It also checks that the title bar's return button
 * finishes the activity when one fragment is open.
 */
package com.galrenex.lifeguardian.base;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.record.view.RecordActivity;
import com.galrenex.lifeguardian.business.service.serviceview.HealthServicesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * The extras name the fragment class under FRAGMENT_KEY; the userId extra is expected back in
     * the fragment's arguments.
     */
    private RecordActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class);
        Bundle extras = new Bundle();
        extras.putString(BaseActivity.FRAGMENT_KEY, HealthServicesFragment.class.getName());
        extras.putString("userId", "7");
        intent.putExtras(extras);
        return Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
    }

    @Test
    public void buildsTheFragmentNamedInTheExtras() {
        RecordActivity activity = start();
        // The fragment is looked up in the R.id.content container and again in the activity's
        // fragment stack, keyed by class name.
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.content);
        assertTrue(fragment instanceof HealthServicesFragment);
        assertEquals("7", fragment.getArguments().getString("userId"));
        assertSame(fragment, activity.getFragmentFromFragmentStack(HealthServicesFragment.class.getName()));
        // Title area, bottom menu and loading overlay stay hidden until asked for.
        assertEquals(View.GONE, activity.findViewById(R.id.titleBarLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ly_bottom_menu).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
        activity.showLoading("正在加载");
        // The loading view is checked only after the main looper idles, since showing it may run
        // as posted work.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void titleBarReturnLeavesTheLastFragmentByFinishing() {
        RecordActivity activity = start();
        // With the return arrow set up and just one fragment open, a click on img_return finishes
        // the activity.
        activity.getTitleBar().showReturnBack(activity, false);
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.img_return).performClick();
        assertTrue(activity.isFinishing());
    }
}
