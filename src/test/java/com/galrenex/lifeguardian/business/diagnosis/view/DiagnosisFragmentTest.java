/*
 * Opens DiagnosisFragment in DiagnosisActivity with a URL extra and checks what its web view last
 * loaded. For a reachable path, the loaded address is the given URL with the signed-in user's id
 * appended as a query. For an unreachable path, a bundled asset error page is loaded instead.
 * openTest checks the title bar on every open and hands back the web view, and loaded gives
 * waitFor a condition that holds once any URL has been loaded.
 */
package com.galrenex.lifeguardian.business.diagnosis.view;

import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.config.Config;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import standin.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DiagnosisFragmentTest {

    /**
     * Started once for the class and stopped after all tests, so both tests share it.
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

    /**
     * Asserts the title text and the right-hand button text on each open, so both tests also cover
     * the title bar. The page is the view of the fragment on top of the newly opened activity.
     */
    private static WebView openTest(String url) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("URL", url);
        View page = AreaJobs.top(open(DiagnosisActivity.class, DiagnosisFragment.class, extras)).getView();
        assertEquals("自我诊断", ((TextView) page.findViewById(R.id.titleBar_title)).getText().toString());
        assertEquals("完成", ((TextView) page.findViewById(R.id.titleBar_right)).getText().toString());
        return (WebView) page.findViewById(R.id.wv_information);
    }

    @Test
    public void theSelfTestPageLoadsForTheSignedInUser() throws Exception {
        String userId = AreaJobs.login("patient");
        // The expected load is this address followed by ?userId= and the id that login returned.
        // An id of 12 would give queryAppVersion.do?userId=12.
        String url = Config.Address + "queryAppVersion.do";
        final WebView web = openTest(url);
        waitFor(loaded(web));
        // The comparison is made only after loaded holds, because that condition does not say
        // which URL was loaded.
        assertEquals(url + "?userId=" + userId, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anUnreachableTestShowsTheBundledErrorPage() throws Exception {
        AreaJobs.login("patient2");
        // This path is one the server does not answer, so the last loaded URL must be the asset
        // error page and not this address.
        final WebView web = openTest(Config.Address + "no-such-paper");
        waitFor(loaded(web));
        assertEquals("file:///android_asset/error.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * The condition turns true as soon as the shadow has recorded any load. Callers must compare
     * the URL themselves afterwards.
     */
    private static Callable<Boolean> loaded(final WebView web) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(web).getLastLoadedUrl() != null;
            }
        };
    }
}
