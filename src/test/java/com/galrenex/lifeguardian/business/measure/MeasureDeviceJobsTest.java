/*
 * Exercises the measure tab's device screens under Robolectric against a local BackendServer.
 * Readings are injected as broadcasts keyed by each device's action name, the way the BLE services
 * deliver them. Each test then checks the screen's text, its result list, or what the server
 * stored, read back through NetRequest by ask. signIn runs before every test and gives each one a
 * new user with sex, birthday and normal ranges set. Screens that bind a BLE service get a real
 * Service registered for bindService through serviceRuns, and the NestedLoop shadow lets
 * BlueToothFactory's wait for that binding finish on Robolectric's main looper.
 */
package com.galrenex.lifeguardian.business.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.login.presenter.GetHealthAreaPresenter;
import com.galrenex.lifeguardian.business.main.view.MainActivity;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualBloodPressureFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualBodyfatscalsFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualGlucometerFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualLunginstrumentFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualOxygenFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualTemperatureFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualUricAcidFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualEntryActivity;
import com.galrenex.lifeguardian.business.measure.device.view.BloodPressureFragment;
import com.galrenex.lifeguardian.business.measure.device.shouhuansetting.view.WristbandSettingActivity;
import com.galrenex.lifeguardian.business.measure.device.shouhuansetting.view.WristbandSettingMainFragment;
import com.galrenex.lifeguardian.business.measure.device.view.BloodFatFragment;
import com.galrenex.lifeguardian.business.measure.device.view.BodyFatsCaleFragment;
import com.galrenex.lifeguardian.business.measure.device.view.DeviceActivity;
import com.galrenex.lifeguardian.business.measure.device.view.EcgFragment;
import com.galrenex.lifeguardian.business.measure.device.view.OxygenFragment;
import com.galrenex.lifeguardian.business.measure.device.view.SleepFragment;
import com.galrenex.lifeguardian.business.measure.device.view.WristbandActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryWristBandActivity;
import com.galrenex.lifeguardian.business.measure.device.view.TemperatureFragment;
import com.galrenex.lifeguardian.business.measure.device.view.UAFragment;
import com.galrenex.lifeguardian.business.measure.device.view.UrineAnalyzeFragment;
import com.galrenex.lifeguardian.business.measure.device.view.VitalCapacityFragment;
import com.galrenex.lifeguardian.business.measure.device.view.GlucometerFragment;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.measure.view.MeasureActivity;
import com.galrenex.lifeguardian.business.measure.view.ScanFragment;
import com.galrenex.lifeguardian.business.measure.view.ShareScoreFragment;
import com.galrenex.lifeguardian.business.measure.view.UnderstandScoreFragment;
import com.galrenex.lifeguardian.business.mine.view.UserBaseInfoFragment;
import com.galrenex.lifeguardian.business.mine.view.UserBodyInfoFragment;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HearthAreaManager;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.jalvinor.bluetooth.ble.BleToothHelper;
import com.jalvinor.bluetooth.ble.BlueToothFactory;
import com.jalvinor.bluetooth.ble.common.BloodPressureService;
import com.jalvinor.bluetooth.ble.common.OxygenService;
import com.jalvinor.bluetooth.modle.BodyFatsCaleDataEntity;
import com.jalvinor.bluetooth.ble.common.WristbandService;
import com.jalvinor.bluetooth.modle.ECGDataEntity;
import com.jalvinor.bluetooth.modle.OxygenDataEntity;
import com.jalvinor.bluetooth.modle.WristbandDataEntity;
import com.jalvinor.bluetooth.modle.TemperatureDataEntity;
import com.jalvinor.bluetooth.modle.BloodFatDataEntity;
import com.jalvinor.bluetooth.modle.BloodPressureDataEntity;
import com.jalvinor.bluetooth.modle.BloodSugarDataEntity;
import com.jalvinor.bluetooth.modle.ScanDataModel;
import com.jalvinor.bluetooth.modle.UricAcidAnalyzerDataEntity;
import com.jalvinor.bluetooth.modle.UrineAnalyzerDataEntity;
import com.jalvinor.bluetooth.modle.VitalCapacityDataEntity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.BackendServer;

/** The device screens of the measure tab: a reading arrives as the BLE services broadcast it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.jalvinor.bluetooth.ble", shadows = MeasureDeviceJobsTest.NestedLoop.class)
public class MeasureDeviceJobsTest {
    /**
     * Shared by all tests; a test may also write records straight into it for the current userId.
     */
    private static BackendServer server;
    /**
     * Set anew before each test. temperatureShowsTheLiveReadingAndTodaysList keys the records it
     * puts on the server with this id.
     */
    private String userId;

    /**
     * BlueToothFactory waits for its service by a nested Looper.loop that the bind callback ends by
     * throwing; Robolectric's main looper can't nest, so this runs the queued callback instead.
     */
    @Implements(BlueToothFactory.class)
    public static class NestedLoop {
        /**
         * Stands in for the factory's own blockThread and returns once the main looper's queue has
         * been run, whether or not the bind callback threw.
         */
        @Implementation
        protected void blockThread() {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException ended) {
                // the bind callback ends the loop by throwing, as on a device
            }
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
        // Clearing the property keeps this class's setting from reaching later test classes in the
        // same JVM.
        System.clearProperty("lifeguardian.server");
    }

    /** Signs in with a complete profile and the normal ranges the main screen fetches. */
    @Before
    public void signIn() throws Exception {
        // System.nanoTime makes the login name differ from test to test, so no two tests sign in
        // under the same name.
        userId = AreaJobs.login("measure" + System.nanoTime());
        UserBaseInfo info = UserManager.getInstance().queryBaseInfo();
        info.setSex("1");
        info.setBirthday("1980-05-01");
        // Sex and birthday are filled in because a device screen needs a complete profile before
        // it measures. measuringWaitsForACompleteProfile clears the birthday again after this to
        // show that rule.
        UserManager.getInstance().update(info);
        fetchRanges();
    }

    /** The user's normal ranges, fetched as the main screen does after a login. */
    static void fetchRanges() throws Exception {
        // A one-element array lets the anonymous callback set a flag that the method can read. An
        // error callback leaves the flag false, so the wait never ends on success.
        final boolean[] done = new boolean[1];
        new GetHealthAreaPresenter(new GetHealthAreaPresenter.OnGetHealthAreaCallBack() {
            public void getHealthAreaSuccess() {
                done[0] = true;
            }

            public void getHealthAreaErr(String errorMes) {
            }
        }).getHealthArea();
        AreaJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return done[0];
            }
        });
    }

    /** Sends what a device service broadcasts for one reading. */
    static void deviceSends(String key, Parcelable data) {
        // The intent's action and its extra key are both set to key, for example "XYJ" for blood
        // pressure, and the reading travels as the Parcelable extra.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(key).putExtra(key, data));
    }

    /** The device's service as Android would bind it for BlueToothFactory. */
    static void serviceRuns(Class<? extends Service> type) {
        // create() runs the service's onCreate. The binder returned by onBind is then registered
        // for this component, so a later bindService for it connects to that binder.
        Service service = Robolectric.buildService(type).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), type), service.onBind(new Intent()));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The stand-in's reply to a request, as the app would send it. */
    static String ask(NetRequestMethodNameEnum method, Object msg) throws Exception {
        // Works like HistoryRecordTest.put but waits through AreaJobs.waitFor. It returns the
        // body, "empty" when there is no data, or "failure " plus the message.
        final String[] reply = new String[1];
        NetRequest.getInstance().putNet(method, msg, new NetResultCallBack<String>() {
            public void onSuccess(String body, String methodName) {
                reply[0] = body;
            }

            public void onFailure(int code, String text, String methodName) {
                reply[0] = "failure " + text;
            }

            public void onDataEmpty(String body, String methodName) {
                reply[0] = "empty";
            }
        }, String.class);
        AreaJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return reply[0] != null;
            }
        });
        return reply[0];
    }

    static void confirmDialog() throws Exception {
        // Clicks OK on the most recently shown dialog, then idles 50 ms so the click's follow-up
        // work runs before the test continues.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_Ok).performClick();
        AreaJobs.idleFor(50);
    }

    @Test
    public void bloodPressureReadingIsShownSavedAndShared() throws Exception {
        final Activity activity = AreaJobs.open(DeviceActivity.class, BloodPressureFragment.class, null);
        BloodPressureDataEntity live = new BloodPressureDataEntity();
        // Sign "01" marks a live cuff pressure of 90. It is sent twice, and the screen's number is
        // expected to show 90.
        live.setSign("01");
        live.setPressure(90);
        deviceSends("XYJ", live);
        deviceSends("XYJ", live);
        AreaJobs.idleFor(50);
        assertEquals("90", text(activity, R.id.tv_xueya_num));
        BloodPressureDataEntity end = new BloodPressureDataEntity();
        // Sign "02" carries the final result: systolic 150, diastolic 95 and rate 72.
        end.setSign("02");
        end.setSystolic(150);
        end.setDiastolic(95);
        end.setRate(72);
        deviceSends("XYJ", end);
        final RecyclerView results = (RecyclerView) activity.findViewById(R.id.rcy_testResult);
        // The result list is expected to reach three rows from the final reading; the wait ends as
        // soon as it does.
        AreaJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return results.getAdapter().getItemCount() == 3;
            }
        });
        // A further 500 ms lets the upload's reply be handled before the number and the reasons
        // are read.
        AreaJobs.idleFor(500);
        // The big number now shows the final diastolic of 95, no longer the live 90.
        assertEquals("95", text(activity, R.id.tv_xueya_num));
        // the stand-in judged the upload: the reasons name what is out of range
        TextView reason = (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.causeReasonContent)).getChildAt(0);
        assertEquals("收缩压 150偏高，正常范围 90-139", reason.getText().toString());
        // The server keeps the systolic value as a string, and "2" is the systolicStatus it gave
        // to 150.
        String stored = ask(NetRequestMethodNameEnum.GET_BLOOD_PRESSURE, new HashMap<String, String>());
        assertTrue(stored, stored.contains("\"systolic\":\"150\"") && stored.contains("\"systolicStatus\":\"2\""));

        // The share button starts the share screen. Its intent is replayed into a new
        // MeasureActivity so the test can check the parameter name and the value 95.
        AreaJobs.top(activity).getView().findViewById(R.id.titleBar_img_right2).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareScoreFragment.class.getName(), share.getStringExtra(BaseActivity.FRAGMENT_KEY));
        Activity shareScreen = Robolectric.buildActivity(MeasureActivity.class, share).setup().get();
        AreaJobs.idleFor(100);
        assertEquals("舒张压", text(shareScreen, R.id.tv_param_name));
        assertEquals("95", text(shareScreen, R.id.tv_num));
    }

    @Test
    public void bloodSugarIsJudgedForTheChosenMealAndSaved() throws Exception {
        Activity activity = AreaJobs.open(DeviceActivity.class, GlucometerFragment.class, null);
        confirmDialog(); // the first slot on the wheel: 早餐前
        BloodSugarDataEntity reading = new BloodSugarDataEntity();
        // 7.2 for the slot confirmed above is expected to be labelled "偏高" in the first result
        // row.
        reading.setBloodSugar("7.2");
        deviceSends("GlucoseMeter", reading);
        final RecyclerView results = (RecyclerView) activity.findViewById(R.id.rcy_testResult);
        AreaJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return results.getAdapter().getItemCount() == 1;
            }
        });
        AreaJobs.idleFor(100);
        assertEquals("偏高", ((TextView) results.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        String stored = ask(NetRequestMethodNameEnum.GET_GLUCOMETER, new HashMap<String, String>());
        // measureType "1" is the slot chosen in the dialog, so the saved record keeps the meal it
        // was judged for.
        assertTrue(stored, stored.contains("\"bloodSugar\":\"7.2\"") && stored.contains("\"measureType\":\"1\""));
    }

    /**
     * Set by measured to the device screen it opens, so a test can inspect that screen after
     * measured returns.
     */
    static Activity device;

    /** Opens the device screen, lets the device send its reading and returns what the server keeps. */
    static String measured(Class<? extends android.app.Fragment> screen, String key, Parcelable reading,
                           NetRequestMethodNameEnum stored) throws Exception {
        // A single broadcast of the reading is enough for these devices.
        return measured(screen, key, reading, 1, stored);
    }

    static String measured(Class<? extends android.app.Fragment> screen, String key, Parcelable reading, int times,
                           final NetRequestMethodNameEnum stored) throws Exception {
        device = AreaJobs.open(DeviceActivity.class, screen, null);
        // The same reading is broadcast the given number of times, for screens that finish only
        // after several readings.
        for (int i = 0; i < times; i++) {
            deviceSends(key, reading);
        }
        final String[] kept = new String[1];
        // Asks the server again on every poll until the reply is no longer "empty". Any other
        // reply ends the wait, including a "failure ..." text.
        AreaJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                kept[0] = ask(stored, new HashMap<String, String>());
                return !kept[0].equals("empty");
            }
        });
        return kept[0];
    }

    @Test
    public void vitalCapacityKeepsTheBestOfThreeBlows() throws Exception {
        VitalCapacityDataEntity blows = new VitalCapacityDataEntity();
        // Sign "23" with three blows of 2800, 3500 and 3100; the server is expected to hold 3500,
        // the largest.
        blows.setSign("23");
        blows.setFeihuoliang_first(2800);
        blows.setFeihuoliang_second(3500);
        blows.setFeihuoliang_third(3100);
        String stored = measured(VitalCapacityFragment.class, "VitalCapacity", blows, NetRequestMethodNameEnum.GET_LUNG_INSTRUMENT);
        assertTrue(stored, stored.contains("3500"));
    }

    @Test
    public void uricAcidReadingIsSaved() throws Exception {
        UricAcidAnalyzerDataEntity reading = new UricAcidAnalyzerDataEntity();
        reading.setUricAcid("0.42");
        String stored = measured(UAFragment.class, "UricAcidAnalyzer", reading, NetRequestMethodNameEnum.GET_UA);
        assertTrue(stored, stored.contains("0.42"));
    }

    @Test
    public void bloodFatReadingIsSaved() throws Exception {
        BloodFatDataEntity reading = new BloodFatDataEntity();
        reading.setCHOL("5.1");
        reading.setHDL_CHOL("1.2");
        reading.setTRIG("1.6");
        reading.setCALC_LDL("3.2");
        // TC_HDL is left empty; the check looks only for the CHOL value 5.1 and the LDL value 3.2.
        reading.setTC_HDL("");
        String stored = measured(BloodFatFragment.class, "BloodFat", reading, NetRequestMethodNameEnum.GET_BLOOD_LIPID);
        assertTrue(stored, stored.contains("5.1") && stored.contains("3.2"));
    }

    @Test
    public void urineStripIsSaved() throws Exception {
        UrineAnalyzerDataEntity strip = new UrineAnalyzerDataEntity();
        strip.setSG("1.015");
        strip.setPH("6.5");
        // The nine remaining fields are each set to "-" by reflection on their setters. A missing
        // setter throws NoSuchMethodException and fails the test.
        for (String negative : new String[]{"PRO", "UBG", "BLD", "BIL", "NIT", "LEU", "GLU", "VC", "KET"}) {
            UrineAnalyzerDataEntity.class.getMethod("set" + negative, String.class).invoke(strip, "-");
        }
        String stored = measured(UrineAnalyzeFragment.class, "UrineAnalyzer", strip, NetRequestMethodNameEnum.GET_URAN);
        assertTrue(stored, stored.contains("1.015") && stored.contains("6.5"));
    }

    @Test
    public void oxygenEndsWhenThePulseHoldsSteady() throws Exception {
        // The oxygen screen binds its BLE service, so the service is registered before the screen
        // opens.
        serviceRuns(OxygenService.class);
        OxygenDataEntity reading = new OxygenDataEntity();
        reading.setOxygen(97);
        reading.setRate(72);
        // The measurement ends only once the readings hold steady, so the same 97/72 reading is
        // broadcast 150 times before the server is asked.
        String stored = measured(OxygenFragment.class, "Oxygen", reading, 150, NetRequestMethodNameEnum.GET_OXYGEN);
        assertTrue(stored, stored.contains("97") && stored.contains("72"));
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi") // the device's screen, taller than its list's first rows
    public void bodyFatNeedsTheBodyFileThenIsSaved() throws Exception {
        Activity withoutFile = AreaJobs.open(DeviceActivity.class, BodyFatsCaleFragment.class, null);
        // With no body file saved yet, the dialog's OK leads to the body info form instead of
        // measuring.
        confirmDialog();
        assertEquals(UserBodyInfoFragment.class.getName(),
                shadowOf(withoutFile).getNextStartedActivity().getStringExtra(BaseActivity.FRAGMENT_KEY));
        UserBodyFile file = new UserBodyFile();
        file.setHeight("170");
        file.setWeight("65");
        file.setWaist("80");
        file.setHip("100");
        // Height 170, weight 65, waist 80 and hip 100: waist over hip is 80 / 100 = 0.8, which the
        // stored WHR is expected to start with.
        UserManager.getInstance().update(file);
        BodyFatsCaleDataEntity reading = new BodyFatsCaleDataEntity();
        // Sign "02" marks the final weighing of 66.5.
        reading.setSign("02");
        reading.setWeight(66.5);
        reading.setBMI(23);
        reading.setFatRate(18);
        reading.setMetabolize(1500);
        String stored = measured(BodyFatsCaleFragment.class, "BodyFatsCale", reading, NetRequestMethodNameEnum.GET_BODY_FAT_SCALE);
        assertTrue(stored, stored.contains("66.5") && stored.contains("\"WHR\":\"0.8"));
        // every result row is laid out in the scrolling page, the last (内脏脂肪) too
        AreaJobs.idleFor(200);
        RecyclerView results = (RecyclerView) device.findViewById(R.id.rcy_testResult);
        // Item count and child count agree only if the RecyclerView has laid out all 10 rows at
        // once.
        assertEquals(10, results.getAdapter().getItemCount());
        assertEquals(10, results.getChildCount());
    }

    @Test
    public void temperatureShowsTheLiveReadingAndTodaysList() throws Exception {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Two records are written straight to the server for this user, one at 08:00 today and one
        // on a much earlier day. The list is expected to show only today's.
        server.put(userId, "Temperature", "{temperature:'36.6',measureDate:'" + today + " 08:00:00'}");
        server.put(userId, "Temperature", "{temperature:'36.9',measureDate:'2001-01-01 08:00:00'}");
        final Activity activity = AreaJobs.open(DeviceActivity.class, TemperatureFragment.class, null);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcy_temperature);
        AreaJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
        TemperatureDataEntity reading = new TemperatureDataEntity();
        // 37.8 is expected to show as the live number and to be judged "偏高".
        reading.setTemp("37.8");
        deviceSends("temperature", reading);
        AreaJobs.idleFor(100);
        assertEquals("37.8", text(activity, R.id.temperature_num));
        assertEquals("偏高", text(activity, R.id.temperature_state));
    }

    @Test
    public void wristbandPagesShowPulseSleepAndSteps() throws Exception {
        serviceRuns(WristbandService.class);
        final Activity activity = Robolectric.buildActivity(WristbandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WristbandActivity.class)).setup().get();
        WristbandDataEntity now = new WristbandDataEntity();
        // Sign "86" carries the band's live values: rate 75, 7500 steps and mileage 5200.
        now.setSign("86");
        now.setRealTimeRate(75);
        now.setRealTimeStep(7500);
        now.setRealTimeMileage(5200);
        deviceSends("Wristband", now);
        AreaJobs.idleFor(100);
        assertEquals("75", text(activity, R.id.heartRate_num));
        // tv_ToRight moves to the next page; the wait ends once the sleep page is on top.
        AreaJobs.top(activity).getView().findViewById(R.id.tv_ToRight).performClick();
        AreaJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return AreaJobs.top(activity) instanceof SleepFragment;
            }
        });
        WristbandDataEntity night = new WristbandDataEntity();
        night.setSign("A6-02_get");
        // 450 minutes of sleep is 7 h 30 min, shown as "7" and "30".
        night.setSleepTime(450);
        deviceSends("Wristband", night);
        AreaJobs.idleFor(100);
        View sleep = AreaJobs.top(activity).getView();
        assertEquals("7", ((TextView) sleep.findViewById(R.id.sleepNum_hour)).getText().toString());
        assertEquals("30", ((TextView) sleep.findViewById(R.id.sleepNum_minute)).getText().toString());
        sleep.findViewById(R.id.tv_ToRight).performClick();
        AreaJobs.idleFor(100);
        deviceSends("Wristband", now); // the band keeps sending its totals
        AreaJobs.idleFor(100);
        View step = AreaJobs.top(activity).getView();
        assertEquals("7500", ((TextView) step.findViewById(R.id.stepNum)).getText().toString());
        // Mileage 5200 is shown as "5.2", i.e. 5200 / 1000.
        assertEquals("5.2", ((TextView) step.findViewById(R.id.distance_num)).getText().toString());
        activity.findViewById(R.id.titleBar_img_right2).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share intent carries 5 device data items under "deviceData".
        assertEquals(5, share.getExtras().getParcelableArrayList("deviceData").size());

        activity.findViewById(R.id.titleBar_menu).performClick(); // the menu row named 历史记录 opens the history
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A height spec of 0 is UNSPECIFIED, so the popup content takes its full height and the
        // RecyclerView creates its row views before they are searched.
        menu.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY), 0);
        menu.layout(0, 0, 240, menu.getMeasuredHeight());
        RecyclerView items = (RecyclerView) menu.findViewById(R.id.popwindow_rcy);
        // Rows are found through their child views, so only rows that have been laid out can match
        // the text.
        for (int i = 0; i < items.getChildCount(); i++) {
            if ("历史记录".equals(((TextView) items.getChildAt(i).findViewById(R.id.tv_content)).getText().toString())) {
                AreaJobs.tapRow(items, i);
            }
        }
        assertEquals(HistoryWristBandActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wristbandRemindersAreReadAndAdded() throws Exception {
        serviceRuns(WristbandService.class);
        final Activity activity = AreaJobs.open(WristbandSettingActivity.class, WristbandSettingMainFragment.class, null);
        WristbandDataEntity kept = new WristbandDataEntity(); // the band answers the first reminder
        // Sign "89" is the band reporting its reminder number 0.
        kept.setSign("89");
        kept.setNo(0);
        kept.setType("喝水");
        kept.setTime("08:00");
        kept.setRepeat("周一");
        deviceSends("Wristband", kept);
        AreaJobs.idleFor(100);
        final RecyclerView reminders = (RecyclerView) activity.findViewById(R.id.remind_RecyclerView);
        // The band's one reminder is listed.
        assertEquals(1, reminders.getAdapter().getItemCount());
        activity.findViewById(R.id.id_iv_wristband_main_add).performClick();
        AreaJobs.idleFor(100);
        View form = AreaJobs.top(activity).getView();
        // Saving with an empty note is refused with a toast.
        form.findViewById(R.id.titleBar_right).performClick();
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_settingMsg)).setText("吃药");
        // Row 0 of the repeat list is picked before saving again.
        AreaJobs.tapRow((RecyclerView) form.findViewById(R.id.rcy_Repeat), 0);
        form.findViewById(R.id.titleBar_right).performClick();
        AreaJobs.idleFor(100);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("wristband_add_delete")); // the band took it
        AreaJobs.idleFor(100);
        // The list grows to 2 only after the band's confirmation broadcast has been handled.
        assertEquals(2, reminders.getAdapter().getItemCount());
        assertEquals("数据设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutItsBandTheReminderScreenAddsNothing() throws Exception {
        // Unlike the test above, no WristbandService is registered here, and the screen shows
        // "手环未连接" on opening.
        Activity activity = AreaJobs.open(WristbandSettingActivity.class, WristbandSettingMainFragment.class, null);
        assertEquals("手环未连接", ShadowToast.getTextOfLatestToast());
        // Resetting toasts means the next check proves that the add button shows the toast again,
        // instead of reading the old one.
        ShadowToast.reset();
        activity.findViewById(R.id.id_iv_wristband_main_add).performClick();
        AreaJobs.idleFor(100);
        assertEquals("手环未连接", ShadowToast.getTextOfLatestToast());
        // The add form was never pushed, so the main reminder fragment is still on top.
        assertTrue(AreaJobs.top(activity) instanceof WristbandSettingMainFragment);
    }

    @Test
    public void unboundDeviceIsFoundByScanAndBound() throws Exception {
        // The blood pressure service is registered so the screen can bind it for scanning.
        serviceRuns(BloodPressureService.class);
        final Activity activity = AreaJobs.open(DeviceActivity.class, BloodPressureFragment.class, null);
        // Kept so the test can later check that this fragment is shown again after binding.
        final android.app.Fragment device = AreaJobs.top(activity);
        confirmDialog();
        AreaJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return AreaJobs.top(activity) instanceof ScanFragment;
            }
        });
        android.app.Fragment scan = AreaJobs.top(activity);
        ScanDataModel found = new ScanDataModel();
        found.setDeviceAddress("00:11:22:33:44:55");
        found.setDeviceName("XYJ");
        // A scan result for a device named "XYJ" is broadcast under "scan_data".
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("scan_data").putExtra("scan_data", found));
        AreaJobs.idleFor(100);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lv_devices);
        // Row 1 is tapped, because the found device is expected in the list's second row.
        AreaJobs.tapRow(list, 1);
        confirmDialog();
        // The binding is stored: BleToothHelper now returns the scanned address for "XYJ".
        assertEquals("00:11:22:33:44:55", new BleToothHelper().getAddress("XYJ"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)); // back after a second
        assertTrue(!scan.isAdded() && !device.isHidden());
    }

    @Test
    public void manualBloodPressureIsCheckedThenSaved() throws Exception {
        Activity activity = AreaJobs.open(ManualEntryActivity.class, ManualBloodPressureFragment.class, null);
        // The save button is looked up once and clicked twice.
        View save = AreaJobs.top(activity).getView().findViewById(R.id.titleBar_right);
        save.performClick();
        // Saving before any ruler has moved is refused with a toast.
        assertEquals("请先选择收缩压！", ShadowToast.getTextOfLatestToast());
        View content = AreaJobs.top(activity).getView();
        // Each ruler is dragged left by the given number of pixels: 300 for systolic, 100 for
        // diastolic and 100 for heart rate.
        drag(content.findViewById(R.id.llRulerViewSystolic).findViewById(R.id.rulerView), 300);
        drag(content.findViewById(R.id.llRulerViewDiastolic).findViewById(R.id.rulerView), 100);
        drag(content.findViewById(R.id.llRulerViewHeart).findViewById(R.id.rulerView), 100);
        // The systolic value is read back from the screen rather than worked out, since how far
        // each pixel moves the value is up to the ruler.
        String systolic = ((TextView) content.findViewById(R.id.llMeasureSystolic).findViewById(R.id.tvManualentryData)).getText().toString();
        save.performClick();
        AreaJobs.idleFor(1000);
        String stored = ask(NetRequestMethodNameEnum.GET_BLOOD_PRESSURE, new HashMap<String, String>());
        // manualEntry "1" marks a hand-entered record, and a successful save finishes the
        // activity.
        assertTrue(stored, stored.contains("\"systolic\":\"" + systolic + "\"") && stored.contains("\"manualEntry\":\"1\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void measuringWaitsForACompleteProfile() throws Exception {
        UserBaseInfo info = UserManager.getInstance().queryBaseInfo();
        info.setBirthday("");
        UserManager.getInstance().update(info);
        Activity activity = AreaJobs.open(DeviceActivity.class, BloodPressureFragment.class, null);
        // An empty birthday leaves the profile incomplete, so no BLE connection object is created
        // for the screen.
        assertEquals(null, ((DeviceActivity) activity).getBleTooth());
        confirmDialog();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The dialog's OK leads to the base info form.
        assertEquals(UserBaseInfoFragment.class.getName(), next.getStringExtra(BaseActivity.FRAGMENT_KEY));
    }

    @Test
    public void scoreIsExplainedByPart() throws Exception {
        HashMap<String, String> reading = new HashMap<>();
        reading.put("systolic", "120");
        reading.put("diastolic", "80");
        reading.put("heartRate", "72");
        reading.put("measureDate", com.tool.util.DateUtils.getNowDateTime());
        // One 120/80 reading with rate 72 gives the vital signs part something to score.
        ask(NetRequestMethodNameEnum.ADD_BLOOD_PRESSURE, reading);
        Activity activity = AreaJobs.open(MeasureActivity.class, UnderstandScoreFragment.class, null);
        AreaJobs.idleFor(1000);
        // the stand-in's score: the mean of the parts it can score, an empty profile and normal vital signs
        assertEquals("50", text(activity, R.id.tv_score));
        // Base info scores 0 and vital signs 100, so the mean is (0 + 100) / 2 = 50.
        assertEquals("基本信息 0分", text(activity, R.id.tv_baseInfo));
        assertEquals("生命体征 ( 100分 )", text(activity, R.id.tv_chat_vitalSigns));
        Activity share = AreaJobs.open(MeasureActivity.class, ShareScoreFragment.class, null); // 分享评分
        assertEquals("健康指数", text(share, R.id.tv_param_name));
        assertEquals("50", text(share, R.id.tv_num));
    }

    @Test
    public void ecgScreenShowsTheDevicesBattery() throws Exception {
        // the ECG waves themselves need the vendor's native algorithm (libinticareNew), not here
        Activity activity = AreaJobs.open(DeviceActivity.class, EcgFragment.class, null);
        ECGDataEntity info = new ECGDataEntity();
        info.setSign("INFO");
        // Sign "INFO" carries device status; an electricity of 80 is shown as "80%".
        info.setElectricity(80);
        deviceSends("ECG", info);
        AreaJobs.idleFor(200);
        assertEquals("80%", text(activity, R.id.tv_electricity));
    }

    @Test
    public void measureTabOpensADeviceOnceBluetoothIsOn() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen is idled 500 ms before its tab button is clicked.
        AreaJobs.idleFor(500);
        // rbtn_2 switches to the measure tab.
        main.findViewById(R.id.rbtn_2).performClick();
        AreaJobs.idleFor(200);
        AreaJobs.tapRow((RecyclerView) main.findViewById(R.id.rcyMeasure), 1); // the first device, under the header
        confirmDialog(); // 立即开启
        // The dialog's OK turns on Robolectric's default Bluetooth adapter.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // Idling 600 ms runs the work the tap posted with a delay, which starts the device screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BloodPressureFragment.class.getName(), next.getStringExtra(BaseActivity.FRAGMENT_KEY));
    }

    @Test
    public void eachManualFormAsksForItsFirstValue() throws Exception {
        // Each pair is a manual form and the toast it must show when saved with nothing chosen.
        Object[][] forms = {
                {ManualGlucometerFragment.class, "请先选择血糖浓度！"},
                {ManualOxygenFragment.class, "请先选择血氧饱和度！"},
                {ManualBodyfatscalsFragment.class, "请先选择体重！"},
                {ManualLunginstrumentFragment.class, "请先选择肺活量！"},
                {ManualTemperatureFragment.class, "请先选择体温温度！"},
                {ManualUricAcidFragment.class, "请输入正确的尿酸值"}};
        // Each form is opened in its own ManualEntryActivity.
        for (Object[] form : forms) {
            @SuppressWarnings("unchecked")
            Activity activity = AreaJobs.open(ManualEntryActivity.class, (Class<? extends android.app.Fragment>) form[0], null);
            AreaJobs.top(activity).getView().findViewById(R.id.titleBar_right).performClick();
            assertEquals(form[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aManualValueClearedBeforeSubmittingIsNotSent() throws Exception {
        Activity activity = AreaJobs.open(ManualEntryActivity.class, ManualUricAcidFragment.class, null);
        TextView value = (TextView) activity.findViewById(R.id.tv_Manual_Data);
        // Typing a value and then clearing it must leave the form as if nothing was entered, so it
        // gets the same toast as an empty form.
        value.setText("0.3");
        value.setText("");
        AreaJobs.top(activity).getView().findViewById(R.id.titleBar_right).performClick();
        assertEquals("请输入正确的尿酸值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readingsPastTheOuterBoundsRankGraverThanSlightlyOff() {
        List<HearthArea> ranges = HearthAreaManager.getInstance().queryAll();
        for (HearthArea range : ranges) {
            if ("heartRate".equals(range.getParam())) {
                // The heart rate range's outer bounds are set to 40 and 150, and every range is
                // written back.
                range.setLess("40");
                range.setMore("150");
            }
        }
        HearthAreaManager.getInstance().update(ranges);
        DeviceDataHelper heartRate = new DeviceDataHelper("heartRate");
        // 30 and 160 lie outside 40-150 and get the plain "低" and "高". 50 and 120 lie inside those
        // bounds but are still judged off, so they get the "偏" labels.
        assertEquals("低", heartRate.checkDataState(30f));
        assertEquals("偏低", heartRate.checkDataState(50f));
        assertEquals("偏高", heartRate.checkDataState(120f));
        assertEquals("高", heartRate.checkDataState(160f));
    }

    static void drag(View ruler, float dx) throws Exception {
        // Sends down, move and up at the ruler's vertical middle, starting at x = 400 and moving
        // left by dx; for example, dx = 300 ends at x = 100. The events are 10 ms apart.
        long now = SystemClock.uptimeMillis();
        float y = ruler.getHeight() / 2f;
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 400 - dx, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 400 - dx, y, 0));
    }
}
