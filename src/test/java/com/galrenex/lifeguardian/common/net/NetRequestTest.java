/*
 * Runs NetRequest against a BackendServer on a loopback port and checks which NetResultCallBack
 * method each reply reaches. Result records the callback that fired, and await pumps the main
 * looper until one arrives; put is putNet followed by that wait. login signs in over OAuth and
 * saves the returned user id and token in SharedPreferencesHelp, and later requests depend on
 * them. The tests cover a round trip parsed into a bean, a file upload and download, an empty
 * reply, and failures from a bad token, an HTTP 404, a non-JSON page and a closed port.
 */
package com.galrenex.lifeguardian.common.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryLunginstrumentDataBean;
import com.galrenex.lifeguardian.business.measure.device.model.AddLunginstrumentMsgBean;
import com.galrenex.lifeguardian.business.record.medical.model.UpLoadImgDataBean;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.config.Config;

import com.dreamliner.simplifyokhttp.callback.FileCallBack;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import standin.server.BackendServer;

/**
 * NetRequest against the server stand-in on loopback; the app points at it through the
 * lifeguardian.server setting that MyApplication reads.
 */
@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    private static BackendServer server;
    private static String address;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        // Port 0 lets the system pick a free port; the returned address becomes the app's base and
        // is compared with Config.Address below.
        address = server.start(0);
        // The app reads this property to choose its server, so it is set before any test runs.
        System.setProperty("lifeguardian.server", address);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so the setting does not outlive this class.
        System.clearProperty("lifeguardian.server");
    }

    /** Records what reached the callback. */
    static class Result<K> implements NetResultCallBack<K> {
        String kind;
        K body;
        int code;
        String text;
        String method;

        @Override
        public void onSuccess(K responseBody, String methodName) {
            kind = "success";
            body = responseBody;
            method = methodName;
        }

        @Override
        public void onFailure(int resultCode, String msg, String methodName) {
            kind = "failure";
            code = resultCode;
            text = msg;
            method = methodName;
        }

        @Override
        public void onDataEmpty(String data, String methodName) {
            kind = "empty";
            method = methodName;
        }

        /**
         * Waits up to 30 seconds, idling the main looper every 10 ms so callbacks posted to the
         * main thread run; fails with "no callback" if none fired.
         */
        Result<K> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 30000;
            while (kind == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull("no callback", kind);
            return this;
        }
    }

    /**
     * type is the class the reply is parsed into; with String the raw body is kept, as login
     * parses it by hand.
     */
    private static <K> Result<K> put(NetRequestMethodNameEnum method, Object msg, Class<K> type) throws Exception {
        Result<K> result = new Result<>();
        NetRequest.getInstance().putNet(method, msg, result, type);
        return result.await();
    }

    private static void login(String uid) throws Exception {
        Map<String, String> msg = new HashMap<>();
        msg.put("oauthType", "qq");
        msg.put("uId", uid);
        msg.put("name", "Tester");
        Result<String> result = put(NetRequestMethodNameEnum.OAUTH_LOGIN, msg, String.class);
        assertEquals("success", result.kind);
        // The first entry of the reply's data array supplies the userId and token.
        JSONObject user = new JSONObject(result.body).getJSONArray("data").getJSONObject(0);
        SharedPreferencesHelp.getInstance().save_Token_UserId(user.getString("userId"), user.getString("token"));
    }

    @Test
    public void recordSentIsReadBackAsParsedBean() throws Exception {
        // Confirms that the app took its server address from the system property.
        assertEquals(address, Config.Address);
        login("reader");
        AddLunginstrumentMsgBean add = new AddLunginstrumentMsgBean();
        add.setVitalCapacity("3200");
        add.setMeasureDate("2026-12-01 08:00:00");
        assertEquals("success", put(NetRequestMethodNameEnum.ADD_LUNGINSTRUMENT, add, String.class).kind);

        Result<HistoryLunginstrumentDataBean> got =
                put(NetRequestMethodNameEnum.GET_LUNG_INSTRUMENT, null, HistoryLunginstrumentDataBean.class);
        assertEquals("success", got.kind);
        // The request's method name is passed back to the callback with the result.
        assertEquals("getLunginstrument", got.method);
        assertEquals(1, got.body.getData().size());
        assertEquals("3200", got.body.getData().get(0).getVitalCapacity());
    }

    @Test
    public void uploadedFileReachesOnSuccessWithItsPath() throws Exception {
        login("uploader");
        // A three-byte temp file serves as the photo, so its bytes can be compared after the round
        // trip.
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Result<UpLoadImgDataBean> result = new Result<>();
        // postFile takes the bean class before the callback, unlike putNet.
        NetRequest.getInstance().postFile(NetRequestMethodNameEnum.UPLOAD_IMG, file, UpLoadImgDataBean.class, result);
        result.await();
        assertEquals("success", result.kind);
        String netPath = result.body.getData().get(0).getNetPath();
        // The server returns a path for the stored file under the base address's img/ folder.
        assertTrue(netPath.startsWith(address + "img/"));

        // downFile saves it again, as the update download does
        final File[] saved = new File[1];
        // The callback writes into a one-element array because the anonymous class can only
        // capture effectively final locals; onError leaves it null, and the read below then fails.
        NetRequest.getInstance().downFile(netPath, new FileCallBack(file.getParent(), "copy.jpg") {
            @Override
            public void onError(int errorCode, String errorMes, Call call, Exception e) {
            }

            @Override
            public void onResponse(File response) {
                saved[0] = response;
            }
        });
        // The same 30-second looper-pumping wait as Result.await, keyed on the saved file.
        for (long end = System.currentTimeMillis() + 30000; saved[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void nothingHeldReachesOnDataEmpty() throws Exception {
        login("empty");
        // This new user holds no blood lipid records, so the reply goes to onDataEmpty rather than
        // onSuccess.
        Result<String> result = put(NetRequestMethodNameEnum.GET_BLOOD_LIPID, null, String.class);
        assertEquals("empty", result.kind);
        assertEquals("getBloodLipid", result.method);
    }

    @Test
    public void errorsReachOnFailureWithMappedCodes() throws Exception {
        login("errors");
        // Keeps the stored user id but replaces the token, so the server turns down the next
        // request.
        SharedPreferencesHelp.getInstance().save_Token_UserId(SharedPreferencesHelp.getInstance().getUserId(), "wrong");
        Result<String> token = put(NetRequestMethodNameEnum.GET_USER_INFO, null, String.class);
        assertEquals("failure", token.kind);
        // The server's token error is mapped to NetErrorCode.TOKEN_ERR, and its message is passed
        // through.
        assertEquals(NetErrorCode.TOKEN_ERR.getCode(), token.code);
        assertEquals("token不正确或过期", token.text);
        assertEquals("getUserInfo", token.method);

        // a reply that is no server answer (HTTP 404)
        Result<String> notFound = new Result<>();
        // putNet also takes a full URL in place of an enum method; an unknown .do path gets a 404,
        // which is reported as code -105.
        NetRequest.getInstance().putNet(address + "noSuchMethod.do", new HashMap<String, String>(), notFound, String.class);
        notFound.await();
        assertEquals(-105, notFound.code);
        assertEquals("服务器非正常返回,请尝试重试或联系客服！", notFound.text);

        // a page that is no JSON at all, such as a proxy's error page
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A second local server that answers every path with HTML and status 200, so the failure
        // comes from parsing rather than from HTTP.
        page.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            Result<String> html = new Result<>();
            NetRequest.getInstance().putNet("http://127.0.0.1:" + page.getAddress().getPort() + "/app/page.do",
                    new HashMap<String, String>(), html, String.class);
            html.await();
            assertEquals("failure", html.kind);
            assertEquals("服务器非正常返回,请尝试重试或联系客服！", html.text);
        } finally {
            // Stopped even when an assertion fails, with no delay.
            page.stop(0);
        }

        // no server listening
        int port;
        // Binding and then closing a socket on port 0 gives a port that was free, so nothing is
        // listening when the request is made.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Points the base address at the dead port; the finally block restores it so later tests
        // reach the server again.
        Config.setAddress("http://127.0.0.1:" + port + "/app/");
        try {
            Result<String> dead = put(NetRequestMethodNameEnum.LOGIN, new HashMap<String, String>(), String.class);
            assertEquals("failure", dead.kind);
            assertEquals(-101, dead.code);
            assertTrue(dead.text.contains("网络连接失败"));
            assertEquals("", dead.method);
        } finally {
            Config.setAddress(address);
        }
    }
}
