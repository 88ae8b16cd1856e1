/*
 * Checks end to end that one temperature reading, broadcast on the "temperature" action, is
 * uploaded by TemperatureUploadService to the BackendServer that AreaJobs starts once for the
 * class. The test logs a user in and stores that user's normal temperature range. It then starts
 * the service, broadcasts one reading and polls the server's GET_TEMPERATURE answer until it is no
 * longer "empty".
 */
package com.galrenex.lifeguardian.service;

import static com.galrenex.lifeguardian.business.measure.HistoryRecordTest.put;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HearthAreaManager;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.jalvinor.bluetooth.modle.TemperatureDataEntity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.server.BackendServer;

/**
 * The thermometer's background upload: readings the thermometer service broadcasts reach the
 * server stand-in through TemperatureUploadService and its caching algorithm.
 */
@RunWith(RobolectricTestRunner.class)
public class TemperatureUploadServiceTest {

    /**
     * Shared by every test in the class: it starts before the first test and stops after the last.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // The lifeguardian.server system property is cleared as well, so it does not stay set for
        // test classes that run later in the same JVM.
        System.clearProperty("lifeguardian.server");
    }

    @Test
    public void normalReadingIsUploaded() throws Exception {
        String userId = AreaJobs.login("thermo");
        HearthArea area = new HearthArea();  // the user's normal range, as downloaded after login
        area.setUserId(userId);
        area.setParam("temperature");
        area.setMin("36.0");
        area.setMax("37.3");
        // The range is stored before the service starts, so it is in place when the reading
        // arrives. The reading 36.6 lies inside 36.0 to 37.3.
        HearthAreaManager.getInstance().add(java.util.Collections.singletonList(area));

        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, so the service runs
        // as a started service rather than a bound one.
        Robolectric.buildService(TemperatureUploadService.class).create().startCommand(0, 1);
        TemperatureDataEntity reading = new TemperatureDataEntity();
        reading.setTemp("36.6");
        // The reading travels as a Parcelable extra under the same "temperature" key as the
        // action.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("temperature").putExtra("temperature", reading));

        String records = "empty";
        // The upload runs in the background, so this loop polls until the server answers something
        // other than "empty" or 30 seconds pass. On timeout records stays "empty", and new
        // JSONObject below throws, failing the test.
        for (long end = System.currentTimeMillis() + 30000; records.equals("empty") && System.currentTimeMillis() < end; ) {
            records = put(NetRequestMethodNameEnum.GET_TEMPERATURE, null);
        }
        JSONArray data = new JSONObject(records).getJSONArray("data");
        // Exactly one record is expected, so a reading uploaded twice also fails.
        assertEquals(1, data.length());
        assertEquals("36.6", data.getJSONObject(0).getString("temperature"));
    }
}
