package com.galrenex.lifeguardian.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galrenex.lifeguardian.business.login.model.UserIdEvent;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HearthAreaManager;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.jalvinor.bluetooth.modle.TemperatureDataEntity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import standin.server.BackendServer;

/**
 * The thermometer's background upload: readings the thermometer service broadcasts reach the
 * server stand-in through TemperatureUploadService and its caching algorithm.
 */
@RunWith(RobolectricTestRunner.class)
public class TemperatureUploadServiceTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        System.setProperty("lifeguardian.server", server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("lifeguardian.server");
    }

    static class Reply implements NetResultCallBack<String> {
        String body;

        @Override
        public void onSuccess(String responseBody, String methodName) {
            body = responseBody;
        }

        @Override
        public void onFailure(int resultCode, String msg, String methodName) {
            body = "failure " + msg;
        }

        @Override
        public void onDataEmpty(String data, String methodName) {
            body = "empty";
        }
    }

    private static String put(NetRequestMethodNameEnum method, Object msg) throws InterruptedException {
        Reply reply = new Reply();
        NetRequest.getInstance().putNet(method, msg, reply, String.class);
        for (int i = 0; i < 1000 && reply.body == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no reply", reply.body);
        return reply.body;
    }

    @Test
    public void normalReadingIsUploaded() throws Exception {
        Map<String, String> login = new HashMap<>();
        login.put("oauthType", "qq");
        login.put("uId", "thermo");
        JSONObject user = new JSONObject(put(NetRequestMethodNameEnum.OAUTH_LOGIN, login)).getJSONArray("data").getJSONObject(0);
        SharedPreferencesHelp.getInstance().save_Token_UserId(user.getString("userId"), user.getString("token"));
        EventBus.getDefault().post(new UserIdEvent(user.getString("userId")));
        HearthArea area = new HearthArea();  // the user's normal range, as downloaded after login
        area.setUserId(user.getString("userId"));
        area.setParam("temperature");
        area.setMin("36.0");
        area.setMax("37.3");
        HearthAreaManager.getInstance().add(java.util.Collections.singletonList(area));

        Robolectric.buildService(TemperatureUploadService.class).create().startCommand(0, 1);
        TemperatureDataEntity reading = new TemperatureDataEntity();
        reading.setTemp("36.6");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("temperature").putExtra("temperature", reading));

        String records = "empty";
        for (int i = 0; i < 50 && records.equals("empty"); i++) {
            records = put(NetRequestMethodNameEnum.GET_TEMPERATURE, null);
        }
        JSONArray data = new JSONObject(records).getJSONArray("data");
        assertEquals(1, data.length());
        assertEquals("36.6", data.getJSONObject(0).getString("temperature"));
    }
}
