/*
 * Drives the splash, guide and login activities against the server that ServerTestBase starts,
 * checking which activity each start asks for from what SharedPreferencesHelp holds. Each test
 * begins from the signed-out, past-guide state of the base setup.
 */
package com.galrenex.lifeguardian.business.applauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.ServerTestBase;
import com.galrenex.lifeguardian.business.applauncher.view.GuideActivity;
import com.galrenex.lifeguardian.business.applauncher.view.SplashActivity;
import com.galrenex.lifeguardian.business.login.view.LoginActivity;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ServerTestBase {

    @Test
    public void firstStartShowsTheGuideThenLoginAndLaterStartsSkipIt() throws Exception {
        // Overrides the base setup's false, so this start counts as the first.
        SharedPreferencesHelp.getInstance().setIsFirstIn(true);
        SplashActivity splash = start(SplashActivity.class, null);
        Intent guide = nextStarted(splash);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // Splash finishes itself once it has routed on.
        assertTrue(splash.isFinishing());

        GuideActivity guideActivity = start(GuideActivity.class, guide);
        ConvenientBanner banner = (ConvenientBanner) guideActivity.findViewById(R.id.banner_home_page);
        // The banner's first child is its ViewPager, and three guide pages are expected.
        assertEquals(3, ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        click(guideActivity, R.id.tv_guide_begin);
        assertEquals(LoginActivity.class.getName(), nextStarted(guideActivity).getComponent().getClassName());

        // no token stored: the second start goes to login
        assertEquals(LoginActivity.class.getName(), nextStarted(start(SplashActivity.class, null)).getComponent().getClassName());
    }

    @Test
    public void storedLoginOpensTheMainScreen() throws Exception {
        // The argument order is user id, then token, as the second call shows by passing an empty
        // id.
        SharedPreferencesHelp.getInstance().save_Token_UserId("10001", "token");
        Intent next = nextStarted(start(SplashActivity.class, null));
        assertEquals("com.galrenex.lifeguardian.business.main.view.MainActivity", next.getComponent().getClassName());

        // a token without its user id counts as signed out
        SharedPreferencesHelp.getInstance().save_Token_UserId("", "token");
        assertEquals(LoginActivity.class.getName(), nextStarted(start(SplashActivity.class, null)).getComponent().getClassName());
    }
}
