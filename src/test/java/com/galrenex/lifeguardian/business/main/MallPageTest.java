/*
 * Builds MallActivity, and then MineActivity hosting MallFragment, for a stored user id, and
 * checks that both WebViews were asked to load the same shop URL under the server setting.
 */
package com.galrenex.lifeguardian.business.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.main.view.MallFragment;
import com.galrenex.lifeguardian.business.mall.view.MallActivity;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shop page (mall button and mall tab) is taken from the server setting, for the stored user.
 */
@RunWith(RobolectricTestRunner.class)
public class MallPageTest {

    /**
     * No server is started here; only the URL each WebView was told to load is read, so this
     * address only serves as a known prefix.
     */
    private static final String SERVER = "http://127.0.0.1:9/app/";

    @BeforeClass
    public static void pointAtThisMachine() {
        // Set once for the class before any activity is built, and cleared afterwards so that
        // other test classes see no leftover setting.
        System.setProperty("lifeguardian.server", SERVER);
    }

    @AfterClass
    public static void clear() {
        System.clearProperty("lifeguardian.server");
    }

    @Test
    public void shopPageComesFromTheServerSetting() {
        // User id 42 is what ends up in the query, which gives SERVER + "shop/page?userId=42".
        SharedPreferencesHelp.getInstance().save_Token_UserId("42", "t");

        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        WebView button = (WebView) mall.findViewById(R.id.webView);
        assertEquals(SERVER + "shop/page?userId=42", shadowOf(button).getLastLoadedUrl());

        // FRAGMENT_KEY tells MineActivity which fragment to host, here the mall tab.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class)
                .putExtra(BaseActivity.FRAGMENT_KEY, MallFragment.class.getName());
        MineActivity host = Robolectric.buildActivity(MineActivity.class, tab).setup().get();
        WebView page = (WebView) host.findViewById(R.id.webView);
        assertEquals(SERVER + "shop/page?userId=42", shadowOf(page).getLastLoadedUrl());
    }
}
