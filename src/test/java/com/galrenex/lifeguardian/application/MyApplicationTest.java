/*
 * Checks that the server address given in a system property ends up in Config.Address once the app
 * starts.
 */
package com.galrenex.lifeguardian.application;

import static org.junit.Assert.assertEquals;

import com.galrenex.lifeguardian.config.Config;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @BeforeClass
    public static void pointAtLoopback() {
        // Set in @BeforeClass, which runs before Robolectric creates the application for the test.
        System.setProperty(MyApplication.SERVER_ADDRESS_PROPERTY, "http://127.0.0.1:1/app/");
    }

    @AfterClass
    public static void clear() {
        // Cleared so later test classes in the same JVM do not see this address.
        System.clearProperty(MyApplication.SERVER_ADDRESS_PROPERTY);
    }

    @Test
    public void startPointsTheAppAtTheConfiguredServer() {
        assertEquals("http://127.0.0.1:1/app/", Config.Address);
    }
}
