/*
 * Checks that LoginPresenter's QQ reply parser picks the openid, not the client_id, out of JSON
 * text wrapped in callback( … ).
 */
package com.galrenex.lifeguardian.business.login.presenter;

import static org.junit.Assert.assertEquals;

import com.galrenex.lifeguardian.business.login.view.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    @Test
    public void qqLookupGivesTheUsersOpenIdNotTheAppsClientId() {
        LoginPresenter presenter = new LoginPresenter(new LoginFragment());
        // Both ids are quoted values, and 8F3A21 must win over 101420.
        assertEquals("8F3A21", presenter.getOpenIdFilter("callback( {\"client_id\":\"101420\",\"openid\":\"8F3A21\"} );"));
    }
}
