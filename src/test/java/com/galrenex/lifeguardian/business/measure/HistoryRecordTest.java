package com.galrenex.lifeguardian.business.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBloodPressureMeterSystolicRcyBean;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBloodPressureMeterActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBloodPressureMeterSystolicFragment;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.tool.util.DateUtils;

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
 * History records of a device as the device screen's menu opens them, read from the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryRecordTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AreaJobs.startServer();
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

    /** Sends one request as the app does and returns the reply's body ("empty" when no data). */
    public static String put(NetRequestMethodNameEnum method, Object msg) throws InterruptedException {
        Reply reply = new Reply();
        NetRequest.getInstance().putNet(method, msg, reply, String.class);
        for (long end = System.currentTimeMillis() + 30000; reply.body == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no reply", reply.body);
        return reply.body;
    }

    @Test
    public void bloodPressureHistoryListsTheUploadedMeasurementsJudged() throws Exception {
        AreaJobs.login("history");
        MeasureDeviceJobsTest.fetchRanges();
        upload("120", "80");
        upload("150", "95");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryBloodPressureMeterActivity.class);
        intent.putExtra(BaseActivity.FRAGMENT_KEY, HistoryBloodPressureMeterSystolicFragment.class.getName());
        Activity activity = Robolectric.buildActivity(HistoryBloodPressureMeterActivity.class, intent).setup().get();
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.history_base_rcy)).getAdapter();
        for (long end = System.currentTimeMillis() + 30000; rows.getData().isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the day's group row, opened on its two measurements, the latest first, as the stand-in judged them
        assertEquals(3, rows.getData().size());
        HistoryBaseOneBean day = (HistoryBaseOneBean) rows.getData().get(0);
        assertEquals(2, day.getSubItems().size());
        assertEquals("异常", ((HistoryBloodPressureMeterSystolicRcyBean) rows.getData().get(1)).getTv_nomal());
        assertEquals("正常", ((HistoryBloodPressureMeterSystolicRcyBean) rows.getData().get(2)).getTv_nomal());
    }

    /** A blood pressure reading sent as the device page sends it. */
    private static void upload(String systolic, String diastolic) throws InterruptedException {
        Map<String, String> record = new HashMap<>();
        record.put("systolic", systolic);
        record.put("diastolic", diastolic);
        record.put("heartRate", "72");
        record.put("measureDate", DateUtils.getNowDateTime());
        put(NetRequestMethodNameEnum.ADD_BLOOD_PRESSURE, record);
    }
}
