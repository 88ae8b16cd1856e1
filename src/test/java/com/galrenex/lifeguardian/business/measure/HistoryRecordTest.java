/*
 * Drives the history screens of the measurement area under Robolectric against a local
 * BackendServer that is started once for the class. Each test logs in, loads the normal ranges
 * through MeasureDeviceJobsTest.fetchRanges and uploads readings through the app's own NetRequest
 * path by way of put. It then opens a history activity and checks what its list or chart shows.
 * Both put and the list wait loop poll by idling the main looper, because callbacks posted there
 * never run while the test thread only sleeps.
 */
package com.galrenex.lifeguardian.business.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBloodPressureMeterSystolicRcyBean;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBloodLapidActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBloodLapidRatioFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBloodPressureMeterActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBloodPressureMeterSystolicFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryGlucometerActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryGlucometerFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryOximeterActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryOximeterOxygenFragment;
import com.galrenex.lifeguardian.business.measure.device.model.AddBloodLipidMsgBean;
import com.galrenex.lifeguardian.business.measure.device.model.AddGlucometerMsgBean;
import com.galrenex.lifeguardian.business.measure.device.model.AddOxygenMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.Turntable_CircleView;
import com.tool.util.DateUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.BackendServer;

/**
 * History records of a device as the device screen's menu opens them, read from the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryRecordTest {

    /**
     * Shared by all tests in the class, so data uploaded by one test stays on the server for the
     * tests after it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property after the server stops keeps this class's setting from reaching
        // later test classes in the same JVM.
        System.clearProperty("lifeguardian.server");
    }

    /**
     * Writes whichever of the three callbacks fires into body. put treats a non-null body as the
     * sign that the reply has arrived, so every branch must set a non-null string. A failure
     * becomes the text "failure " plus the message, so a caller sees it as an ordinary body and
     * not as an exception.
     */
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
        // Each pass idles the main looper so that any callback posted to it can run and set body,
        // then sleeps 10 ms. The loop ends at the first body or after 30000 ms, whichever comes
        // first.
        for (long end = System.currentTimeMillis() + 30000; reply.body == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A timeout leaves body null, and the test fails here with "no reply" instead of put
        // returning null.
        assertNotNull("no reply", reply.body);
        return reply.body;
    }

    @Test
    public void bloodPressureHistoryListsTheUploadedMeasurementsJudged() throws Exception {
        AreaJobs.login("history");
        MeasureDeviceJobsTest.fetchRanges();
        // Two readings for the same user, 120/80 and then 150/95, so the 150/95 reading is the
        // later of the two.
        upload("120", "80");
        upload("150", "95");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryBloodPressureMeterActivity.class);
        // The extra names the fragment that the history activity hosts when it opens.
        intent.putExtra(BaseActivity.FRAGMENT_KEY, HistoryBloodPressureMeterSystolicFragment.class.getName());
        Activity activity = Robolectric.buildActivity(HistoryBloodPressureMeterActivity.class, intent).setup().get();
        // The adapter is read only once. The wait below watches its data list fill after the
        // history request's reply is handled on the main looper.
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.history_base_rcy)).getAdapter();
        for (long end = System.currentTimeMillis() + 30000; rows.getData().isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the day's group row, opened on its two measurements, the latest first, as the stand-in judged them
        assertEquals(3, rows.getData().size());
        // 3 rows = 1 day header + 2 expanded readings. Row 1 is the later 150/95 upload and is
        // expected to carry "异常", while row 2 is the 120/80 one with "正常".
        HistoryBaseOneBean day = (HistoryBaseOneBean) rows.getData().get(0);
        assertEquals(2, day.getSubItems().size());
        assertEquals("异常", ((HistoryBloodPressureMeterSystolicRcyBean) rows.getData().get(1)).getTv_nomal());
        assertEquals("正常", ((HistoryBloodPressureMeterSystolicRcyBean) rows.getData().get(2)).getTv_nomal());
    }

    @Test
    public void tappedChartPointShowsTheTabsOwnValueInTheCircle() throws Exception {
        AreaJobs.login("history chart");
        MeasureDeviceJobsTest.fetchRanges();
        AddBloodLipidMsgBean lipid = new AddBloodLipidMsgBean();
        lipid.setTC("5.0");
        lipid.setTG("1.2");
        lipid.setHDL("1.25");
        lipid.setLDL("3.0");
        // The five lipid values are set so that TC's 5.0 differs from the ratio's 4.0 and from all
        // the others; a circle reading 5.0 can only be showing TC.
        lipid.setLapidRatio("4.0");
        lipid.setManualEntry("0");
        lipid.setMeasureDate(DateUtils.getNowDateTime());
        put(NetRequestMethodNameEnum.ADD_BLOOD_LIPID, lipid);
        AddOxygenMsgBean oxygen = new AddOxygenMsgBean();
        oxygen.setMeasureDate(DateUtils.getNowDateTime());
        // Heart rate 72 and saturation 98 differ, so a circle reading 72 can only be showing the
        // heart rate.
        oxygen.setHeartRate("72");
        oxygen.setSaturation("98");
        put(NetRequestMethodNameEnum.ADD_OXYGEN, oxygen);

        // the TC tab shows TC, not the lipid ratio; the 心率 tab shows the heart rate, not the saturation
        assertEquals(5.0f, circleOnSecondTab(HistoryBloodLapidActivity.class, HistoryBloodLapidRatioFragment.class), 0.01f);
        // The 0.01 delta absorbs float rounding in the circle's progress value.
        assertEquals(72f, circleOnSecondTab(HistoryOximeterActivity.class, HistoryOximeterOxygenFragment.class), 0.01f);
    }

    @Test
    public void aDayWithTwoSugarReadingsKeepsOneLabelUnderItsPoints() throws Exception {
        AreaJobs.login("sugar history");
        MeasureDeviceJobsTest.fetchRanges();
        // Two glucose readings with the same meal type on the same run, which should give two
        // chart points that share a single x label.
        for (String sugar : new String[]{"5.0", "5.6"}) {
            AddGlucometerMsgBean reading = new AddGlucometerMsgBean();
            reading.setBloodSugar(sugar);
            reading.setMeasureType("1"); // 早餐前, the chart's first choice
            reading.setManualEntry("0");
            reading.setMeasureDate(DateUtils.getNowDateTime());
            put(NetRequestMethodNameEnum.ADD_GLUCOMETER, reading);
        }
        final Activity activity = AreaJobs.open(HistoryGlucometerActivity.class, HistoryGlucometerFragment.class, null);
        final LineChart chart = (LineChart) AreaJobs.top(activity).getView().findViewById(R.id.lineChart);
        // The wait needs both entries in data set 0, not just non-null data, so the label count is
        // read only after the second reading has been plotted.
        AreaJobs.waitFor(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() == 2);
        // getXValCount is the number of x-axis labels; 1 means the two points sit under one label.
        assertEquals(1, chart.getData().getXValCount());
    }

    /** Opens a history screen as its device page does, picks its second tab, taps the week chart's point and reads the circle. */
    private static float circleOnSecondTab(Class<? extends Activity> host, Class<? extends Fragment> first) throws Exception {
        final Activity activity = AreaJobs.open(host, first, null);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // AreaJobs.top is read again on each poll, so the check follows whichever fragment is on
        // top once the tab switch has been handled.
        AreaJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                LineChart chart = (LineChart) AreaJobs.top(activity).getView().findViewById(R.id.lineChart);
                return chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() > 0;
            }
        });
        View page = AreaJobs.top(activity).getView();
        View root = activity.getWindow().getDecorView();
        // Lays out the whole window at 1080x1920 so the chart gets a non-zero size. Without this,
        // getWidth and getHeight would be 0, and Bitmap.createBitmap throws for a zero dimension.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        LineChart chart = (LineChart) page.findViewById(R.id.lineChart);
        // the chart places its points when drawn; the week's one point then fills the chart
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        // The tap comes after the draw, so it lands on a point the chart has already placed; the
        // circle is then set from that point's value.
        AreaJobs.tap(activity, chart);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the circle's animation
        return ((Turntable_CircleView) page.findViewById(R.id.circleView)).getMyProgress();
    }

    /** A blood pressure reading sent as the device page sends it. */
    private static void upload(String systolic, String diastolic) throws InterruptedException {
        // The map keys are the field names of the blood pressure upload. The heart rate is fixed
        // at 72 for every reading, and measureDate is the current time.
        Map<String, String> record = new HashMap<>();
        record.put("systolic", systolic);
        record.put("diastolic", diastolic);
        record.put("heartRate", "72");
        record.put("measureDate", DateUtils.getNowDateTime());
        put(NetRequestMethodNameEnum.ADD_BLOOD_PRESSURE, record);
    }
}
