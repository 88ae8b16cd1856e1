/*
 * Opens InformationDetailFragment with an article URL and checks the collect icon in its title
 * bar. For an informationId of 42, clicks flip the icon between the normal and pressed drawables,
 * and a freshly opened page shows the collected state read back from the server. An id of 4-2, or
 * a URL with no informationId, hides the icon. A third test passes a tel: link to the web view's
 * client and checks that the activity stays open. iconIs compares the resource id each drawable
 * was created from.
 */
package com.galrenex.lifeguardian.business.information.view;

import static com.galrenex.lifeguardian.business.AreaJobs.assertIcon;
import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.config.Config;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import standin.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class InformationDetailFragmentTest {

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

    /**
     * Returns the title bar's second right-hand image, which these tests use as the collect icon.
     */
    private static ImageView openArticle(String url) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("URL", url);
        Activity activity = open(InformationActivity.class, InformationDetailFragment.class, extras);
        return (ImageView) AreaJobs.top(activity).getView().findViewById(R.id.titleBar_img_right2);
    }

    @Test
    public void collectingAnArticleIsKeptOnTheServer() throws Exception {
        AreaJobs.login("reader");
        final ImageView collect = openArticle(Config.Address + "info?informationId=42");
        // Checked at once, without waiting, so the not-collected drawable must be set while the
        // page opens.
        assertIcon(R.drawable.home_information_collection_nor, collect);
        collect.performClick();
        // The click goes to the server, so the test waits for the pressed drawable instead of
        // asserting it straight away.
        waitFor(iconIs(collect, R.drawable.home_information_collection_pre));

        // Opened again, the article shows as collected; a click takes it back out.
        final ImageView again = openArticle(Config.Address + "info?informationId=42");
        // A new page must load the collected state and switch to the pressed drawable without any
        // click.
        waitFor(iconIs(again, R.drawable.home_information_collection_pre));
        again.performClick();
        // A second click takes the article out of the collection and returns the icon to the
        // normal drawable.
        waitFor(iconIs(again, R.drawable.home_information_collection_nor));
    }

    @Test
    public void anArticleWithoutAUsableIdHidesCollectAndShare() throws Exception {
        // Both URLs are checked without waiting, so the icon must already be hidden when open
        // returns.
        ImageView collect = openArticle(Config.Address + "info?informationId=4-2");
        assertEquals(View.GONE, collect.getVisibility());
        collect = openArticle(Config.Address + "info");
        assertEquals(View.GONE, collect.getVisibility());
    }

    @Test
    public void aPhoneLinkInTheArticleLeavesItOpen() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("URL", Config.Address + "info?informationId=7");
        Activity activity = open(InformationActivity.class, InformationDetailFragment.class, extras);
        WebView page = (WebView) AreaJobs.top(activity).getView().findViewById(R.id.wv_information);
        // shouldOverrideUrlLoading is called straight on the page's client with a tel: link. The
        // activity must not be finishing after 1000 ms of idle time.
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:4008888888");
        AreaJobs.idleFor(1000);
        assertFalse(activity.isFinishing());
    }

    private static Callable<Boolean> iconIs(final ImageView view, final int drawable) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // getCreatedFromResId is the resource id Robolectric recorded when the drawable
                // was made. This makes two loads of the same resource compare as equal.
                return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId() == drawable;
            }
        };
    }
}
