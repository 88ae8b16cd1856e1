/*
 * Starts a BackendServer for the whole class and publishes its address in the lifeguardian.server
 * system property. The test then runs VersionHelp.checkUpdate and pumps the main looper until one
 * of the three listener callbacks records an outcome. It expects the answer that no newer version
 * exists.
 */
package com.galrenex.lifeguardian.business.version;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;

/**
 * The main screen's version check asks the server stand-in, which keeps no newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionHelpTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        // The property is set in @BeforeClass, so it is in place before the test builds its
        // VersionHelp.
        System.setProperty("lifeguardian.server", server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property keeps this server's address from reaching test classes that run
        // later in the same JVM.
        System.clearProperty("lifeguardian.server");
    }

    @Test
    public void checkReportsTheServersAnswer() throws Exception {
        // A one-element array lets the anonymous listener store the outcome, since a local String
        // can't be reassigned from inside it. Each callback writes its own prefix, so the
        // assertion can tell an update, a failure and no update apart.
        final String[] heard = new String[1];
        VersionHelp help = new VersionHelp();
        help.setCheckListener(new VersionHelp.ICheckVSListener() {
            public void updateVersion(String url, String s) { heard[0] = "update " + url; }
            public void checkFailed(String msg) { heard[0] = "failed " + msg; }
            public void noUpdateVersion() { heard[0] = "none"; }
        });
        help.checkUpdate();
        // Waits at most 30000 ms. Each pass runs whatever has been posted to the main looper, then
        // sleeps 10 ms so background work can progress. If no callback fires in time, heard[0]
        // stays null and the assertion fails.
        for (long end = System.currentTimeMillis() + 30000; heard[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // no newer version: nothing to offer
        assertEquals("none", heard[0]);
    }
}
