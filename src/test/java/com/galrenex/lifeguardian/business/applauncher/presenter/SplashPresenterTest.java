/*
 * Checks SplashPresenter's two route queries directly against SharedPreferencesHelp, with no
 * activity. Unlike the ServerTestBase tests it does no setup, so it relies on each Robolectric
 * test starting with empty preferences.
 */
package com.galrenex.lifeguardian.business.applauncher.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash screen's routes rest on what login stores in SharedPreferencesHelp.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {

    @Test
    public void guideOnlyOnFirstStartThenMainOnlyWithTokenAndUserId() {
        SplashPresenter presenter = new SplashPresenter();
        SharedPreferencesHelp sp = SharedPreferencesHelp.getInstance();
        assertTrue(presenter.isFirstIn());
        // The second call reports false, so isFirstIn also records that the first start has
        // happened.
        assertFalse(presenter.isFirstIn());

        assertFalse(presenter.isTokenNotEmpty());
        sp.save_Token_UserId("", "token-1");
        assertFalse(presenter.isTokenNotEmpty());
        sp.save_Token_UserId("7", "token-1");
        sp.saveUserName("13800000000", "secret1");
        assertTrue(presenter.isTokenNotEmpty());
        // Passwords are stored per user name.
        assertEquals("secret1", sp.getPassword(sp.getUserName()));

        sp.deleteToken();
        assertFalse(presenter.isTokenNotEmpty());
        // deleteToken leaves the stored user name in place.
        assertEquals("13800000000", sp.getUserName());
    }
}
