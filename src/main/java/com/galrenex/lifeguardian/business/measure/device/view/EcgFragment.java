/*
 * Drives an ECG measurement screen: a start/stop button connects to the Bluetooth device through
 * base-class helpers, then starts a pulsing circle animation and a thread that shows elapsed time.
 * Device packets arrive as "ECG" broadcasts and go to getDeviceData, which runs each data packet
 * through ECG.getEcgResultFromAlgorithm, queues the draw samples for the EcgTestView and keeps the
 * last five packets in wavesCache. An abnormal rhythm or a device warning causes the cached waves
 * to be saved as an image two results later. Each image is compressed to Base64 and attached to an
 * AddEcgMsgBean in bitmapList, which is uploaded when the user stops after at least one minute; if
 * nothing was captured, one empty record is sent instead. The fields testing, dataCount and the
 * counters are shared by the broadcast path, the UI-thread posts and the timer thread, and the
 * heart rate and abnormal count are kept per user in shared preferences.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.IEcgContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.EcgMeasureAnalysisFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryEcgFragment;
import com.galrenex.lifeguardian.business.measure.device.model.AddEcgMsgBean;
import com.galrenex.lifeguardian.business.measure.device.presenter.EcgPresenter;
import com.galrenex.lifeguardian.business.measure.model.DeviceAddressEvent;
import com.galrenex.lifeguardian.business.measure.view.ScanFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.customview.EcgTestView;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.util.LogUtil;
import com.galrenex.lifeguardian.util.MyToast;
import com.galrenex.lifeguardian.util.SaveEcgBitmapUtil;
import com.tool.util.DataUtils;
import com.tool.util.DateUtils;
import com.tool.util.image.ImageFactory;
import com.jalvinor.bluetooth.ble.algorithm.EcgAlgorithm;
import com.jalvinor.bluetooth.ble.analysis.ECG;
import com.jalvinor.bluetooth.modle.ECGDataEntity;
import com.jalvinor.bluetooth.modle.EcgFinalResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 动态心电检测的Fragment
 */
public class EcgFragment extends DeviceBaseFragment implements View.OnClickListener, CustomDialog.OnClickListener {



    /**
     * The button's label doubles as the measurement state: onClick compares it with "开始测量" to
     * decide between starting and stopping.
     */
    private Button btnStartTest;

    private final String TAG = getClass().getSimpleName();

    /**
     * Read by the timer thread's loop and by the animation listener, so it is volatile; clearing
     * it stops the timer, the animation restarts and the processing of data packets.
     */
    private volatile boolean testing = false;
    private View animCircle1;
    private View animCircle2;

    /**
     * Cycles 1..9, advancing once per algorithm result; warningCount and abnormalCount hold the
     * dataCount at which an event was seen, and 0 means no event is pending.
     */
    private int dataCount = 0;
    private int warningCount = 0;
    private int abnormalCount = 0;
    /**
     * Number of abnormal-wave images saved in the current session, shown in tvAbnormalTimes and
     * persisted by initResultView and upLoadDataSuccessful.
     */
    private int abnormalTimes = 0;
    private boolean interfere;
    /**
     * isSigned and isGetBitmap must both be true before signMsgBean is queued, because the sign
     * dialog and the image compression can finish in either order.
     */
    private boolean isSigned = false;
    private boolean isGetBitmap = false;

    /**
     * Sliding window of the draw-data arrays from the last five results; this window is what gets
     * rendered into the saved image.
     */
    private ArrayList<float[]> wavesCache;
    private SaveEcgBitmapUtil saveBitmap;

    /**
     * handleImg matches these paths with contains to decide which record a compressed image
     * belongs to.
     */
    private final String ABNORMAL_PATH = "/lifeshs/picture/abnormal_waves.jpg";
    private final String SIGN_PATH = "/lifeshs/picture/sign_waves.jpg";

    /**
     * Sizes the ECG view to the display width in pixels, with the fixed second argument 600.
     */
    private void initEcgView() {

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        ecgView.init(width, 600);
    }


    /**
     * Set to false by the connect paths in onClick and by the stop paths; only then does a new
     * connection start measuring automatically in deviceConnected.
     */
    private Boolean isFirst = true;

    /**
     * Repeats the already-connected start branch of onClick: records currentTimeMillis for the
     * one-minute check, flips the label, starts the animation and timer, and restarts the
     * algorithm state.
     */
    @Override
    protected void deviceConnected() {
        super.deviceConnected();
        if (!isFirst) {
            currentTimeMillis = System.currentTimeMillis();
            btnStartTest.setText("结束测量");
            startHeartAnim();
            testing = true;
            EcgAlgorithm.getInstance().reStart();
        }
    }

    @Override
    protected int getHeadContentViewId() {
        return R.layout.layout_ecg_head;
    }

    @Override
    protected int getBottomContentViewId() {
        return R.layout.layout_ecg_bottom;
    }



    /**
     * Records waiting for upload, added by handleImg (abnormal, sign type "0") and uploadSignData
     * (sign, type "1"), and cleared after a successful upload.
     */
    private ArrayList<AddEcgMsgBean> bitmapList;
    private AddEcgMsgBean signMsgBean;
    private AddEcgMsgBean abnormalMsgBean;

    private EcgTestView ecgView;
    /**
     * Used only to delay the second circle's animation and to cancel that delayed start in
     * onDestroy.
     */
    private Handler handler;
    /**
     * Start of the test, used for the minimum-duration check; startTime, set in startHeartAnim,
     * drives the displayed elapsed time.
     */
    private long currentTimeMillis;
    private long startTime;
    private TextView tvMeasureTime;
    private TextView tvXinlv;
    private TextView tvAbnormalTimes;
    /**
     * FIFO of samples waiting to be painted: every result appends to it, and each UI post removes
     * at most six from the front.
     */
    private List<Float> drawDataList;
    private CustomDialog.Builder builder;


    /**
     * Registration here is paired with unregister in onDestroy, so DeviceAddressEvent can update
     * deviceAddress. The presenter is local, used only to call getCiphertext.
     * saveEcgBitmapListener is a field initializer, so it is already set when it is passed to
     * SaveEcgBitmapUtil.
     */
    @Override
    protected void initViews() {

        EventBus.getDefault().register(this);
        final IEcgContract.IEcgPresenter presenter = new EcgPresenter();

        saveBitmap = SaveEcgBitmapUtil.getInstance(saveEcgBitmapListener);
        drawDataList =new ArrayList<>();
        wavesCache = new ArrayList<>();
        bitmapList = new ArrayList<>();
        handler = new Handler();

        // 显示当前电量控件
        setElectricityLayoutVisibility(true);

        ecgView = (EcgTestView) headContentView.findViewById(R.id.ecgView);
        tvMeasureTime = (TextView) headContentView.findViewById(R.id.tv_measure_time);
        animCircle1 = bottomContentView.findViewById(R.id.anim_circle1);
        animCircle2 = bottomContentView.findViewById(R.id.anim_circle2);
        tvXinlv = (TextView) bottomContentView.findViewById(R.id.tv_xinlv);
        tvAbnormalTimes = (TextView) bottomContentView.findViewById(R.id.tv_abnormal_times);
        // Shows the heart rate and abnormal count saved from the previous session until new data
        // arrives.
        initSpData(tvXinlv, tvAbnormalTimes);

        btnStartTest = (Button) bottomContentView.findViewById(R.id.btn_start_test);
        Button btnEcgAnalysis = (Button) bottomContentView.findViewById(R.id.btn_ecg_analysis);

        btnStartTest.setOnClickListener(this);
        btnEcgAnalysis.setOnClickListener(this);

        // 连接状态
        TextView tvConnectStatus = (TextView) headContentView.findViewById(R.id.tv_connectStatus);
        setTvConnectStatus(tvConnectStatus);

        // Two separate Animation objects from the same resource let animationListener tell the
        // circles apart by identity.
        heartAnimation1 = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.xindian_test_heart);
        heartAnimation2 = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.xindian_test_heart);

        heartAnimation1.setAnimationListener(animationListener);
        heartAnimation2.setAnimationListener(animationListener);


        initEcgView();
        setBackgroundColor(R.color.ecgTheme);
        presenter.getCiphertext();
    }

    /**
     * Keys carry the user ID as a prefix so each user sees their own last values; 0 is shown when
     * nothing is stored.
     */
    private void initSpData(TextView tvXinlv, TextView tvAbnormalTimes) {
        String spFlag = SharedPreferencesHelp.getInstance().getUserId();
        int heartRate = SharedPreferencesHelp.getInstance().getInt(spFlag + "heartRate", 0);
        int abnormalTimes = SharedPreferencesHelp.getInstance()
                .getInt(spFlag + "abnormalTimes", 0);
        tvXinlv.setText(String.valueOf(heartRate));
        tvAbnormalTimes.setText(String.valueOf(abnormalTimes));
    }

    @Override
    protected String getTitle() {
        return getString(R.string.ecg);
    }


    /**
     * A single filter on action "ECG", the same string used as the device key and as the extra's
     * key in broadCastReceiver.
     */
    @Override
    protected List<IntentFilter> getBroadCastIntent() {
        List<IntentFilter> intents = new ArrayList<>();
        IntentFilter intent = new IntentFilter("ECG");
        intents.add(intent);
        return intents;
    }


    /**
     * The entity is stored as a Parcelable under a key equal to the action name; a missing bundle
     * or entity is dropped without error.
     */
    @Override
    protected void broadCastReceiver(Intent intent) {
        String action = intent.getAction();
        if (action.equals("ECG")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                ECGDataEntity xinDianDataEntity = bundle.getParcelable(intent.getAction());
                if (xinDianDataEntity != null) {
                    getDeviceData(xinDianDataEntity);
                }
            }
        }
    }

    @Override
    protected String getDeviceKey() {
        return "ECG";
    }

    @Override
    protected void testIngRefreshView() {
    }

    /**
     * Clearing the flag ends the timer loop after its current sleep, stops the circles after their
     * current cycle, and makes getDeviceData ignore ECGDATA packets.
     */
    @Override
    protected void deviceDisConnected() {
        testing = false;
    }


    /**
     * Removes the pending second-circle start and interrupts the timer thread; an interrupt during
     * sleep throws, and the catch block re-sets the flag so the loop exits.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(animRunnable);
        if (thread != null) {
            thread.interrupt();
        }
    }


    @Override
    protected String getInstructionForUse() {
        return null;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    /**
     * Takes the percentage from an INFO packet and posts the progress bar and text update to the
     * UI thread, whichever thread delivered the packet.
     */
    private void setBattery(final int electricity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                getPgbBattery().setProgress(electricity);
                getTvElectricity().setText(electricity + "%");
            }
        });
    }


    @Override
    protected boolean isShowLayoutBottom() {
        return false;
    }

    private Thread thread;
    /**
     * Ticks once per second while testing. The second testing check after the sleep skips the
     * update when the test stopped during that sleep.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            while (testing && !Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(1000);
                    if (testing) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                long currentThreadTimeMillis = System.currentTimeMillis();
                                tvMeasureTime.setText(getStrFromTimeMillis(currentThreadTimeMillis - startTime));
                            }
                        });
                    }
                } catch (Exception e) {
                    // Re-setting the interrupt flag makes the while condition fail, so an
                    // interrupt ends the loop instead of being swallowed.
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                }


            }
        }
    };

    /**
     * Calls the base testIng, then starts the first circle at once and the second 1500 ms later so
     * the pulses are offset. testing is set before the thread starts because the thread's loop
     * exits immediately while it is false.
     */
    private void startHeartAnim() {
        super.testIng();
        startTime = System.currentTimeMillis();

        animCircle1.startAnimation(heartAnimation1);
        handler.postDelayed(animRunnable, 1500);

        testing = true;
        thread = new Thread(timeRunnable);
        thread.start();

    }

    Runnable animRunnable = new Runnable() {

        @Override
        public void run() {
            animCircle2.startAnimation(heartAnimation2);
        }
    };

    /**
     * Whichever animation ends is restarted on its own circle while testing, so the two offset
     * pulses repeat until testing is cleared.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (testing) {
                if (animation == heartAnimation1) {
                    animCircle1.startAnimation(animation);
                } else {
                    animCircle2.startAnimation(animation);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Last heart rate shown; only a change updates the text and the shared data, and this is the
     * value persisted per user.
     */
    private int tempHearthRate = 0;
    /**
     * Dispatches on the packet's sign: INFO updates the battery, and ECGDATA is processed only
     * while testing. Any other sign, or a null sign, is ignored.
     */
    private void getDeviceData(ECGDataEntity xinDianDataEntity) {
        LogUtil.i(TAG, xinDianDataEntity.toString());
        String sign = xinDianDataEntity.getSign();
        if (sign != null) {
            if (sign.equals("INFO")) {
                // 获取电池信息
                int electricity = xinDianDataEntity.getElectricity();
                setBattery(electricity);
            } else if (sign.equals("ECGDATA")) {
                if (testing) {
                    // 获取心电数据
                    double[] ecgVoltage = xinDianDataEntity.getEcgVoltage().clone();
                    final int packageNum = xinDianDataEntity.getXindianPackageNum();//数据包编号
                    String lead = xinDianDataEntity.getTuoluo();
                    String warning = xinDianDataEntity.getWarning();
                    // A warning code of "01" or "10" with no warning pending records the current
                    // dataCount, resets the sign flags and starts a new sign record with the time
                    // and the shown heart rate, then asks the user for tags.
                    if ((warning.equals("01") || warning.equals("10")) && warningCount == 0) {
                        warningCount = dataCount;
                        isSigned = false;
                        isGetBitmap = false;
                        signMsgBean = new AddEcgMsgBean();
                        signMsgBean.setMeasureDate(DateUtils.getNowDateTime());
                        signMsgBean.setHeartRate(tvXinlv.getText().toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showSignDialog();
                            }
                        });
                    }

                    // The result may be null; then no counters change, but samples already queued
                    // are still drawn below.
                    final EcgFinalResult ecgFinalResult = ECG.getEcgResultFromAlgorithm(ecgVoltage, packageNum, lead);
                    if (ecgFinalResult != null) {

                        // Wraps from 9 back to 1, and starts from 0 so the first result gives 1;
                        // for example 8, 9, 1, 2.
                        dataCount = dataCount == 9 ? 1 : ++dataCount;
                        for (float d : ecgFinalResult.getDrawData().clone()) {
                            drawDataList.add(d);
                        }

                        // Keeps at most five entries: once the window is full, the oldest is
                        // dropped before the newest is appended.
                        if (wavesCache.size() < 5) {
                            wavesCache.add(ecgFinalResult.getDrawData().clone());
                        } else {
                            wavesCache.remove(0);
                            wavesCache.add(ecgFinalResult.getDrawData().clone());
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Index 0 of the describe array holds the heart rate; the view and
                                // the shared data are refreshed only when it differs from the last
                                // value shown.
                                final int hearthRate = ecgFinalResult.getEcgResultDescribe()[0];//获取心律值
                                if (tempHearthRate != hearthRate) {
                                    tempHearthRate = hearthRate;

                                    tvXinlv.setText(String.valueOf(hearthRate));

                                    EcgFragment.super.getShareData(HearthParamEnum.heartRate, getResources().getString(R.string.bpm_unit), hearthRate + "",
                                            new DeviceDataHelper(HearthParamEnum.heartRate.name()).checkDataState(hearthRate));
                                }
                            }
                        });

                        // Indices from 1 up are rhythm flags: the first positive one marks the
                        // packet as abnormal and becomes the rhythm id. A later abnormal packet
                        // overwrites abnormalCount and the bean, which pushes the save back.
                        for (int i = 1; i < ecgFinalResult.getEcgResultDescribe().length; i++) {
                            if (ecgFinalResult.getEcgResultDescribe()[i] > 0) {
                                abnormalCount = dataCount;
                                abnormalMsgBean = new AddEcgMsgBean();
                                abnormalMsgBean.setHeartRate(tvXinlv.getText().toString());
                                abnormalMsgBean.setRhythmId(i + "");
                                abnormalMsgBean.setMeasureDate(DateUtils.getNowDateTime());
                                break;
                            }
                        }
                        // Distance in results around the 1..9 cycle; for example, abnormal at 8
                        // and now at 1 gives 1 - 8 = -7, plus 9 = 2. At 2 the window holds the
                        // event plus two later results, so it is saved and the count is increased.
                        if (abnormalCount != 0) {
                            int difValue = dataCount - abnormalCount;
                            difValue = difValue < 0 ? difValue + 9 : difValue;
                            if (difValue == 2) {
                                abnormalCount = 0;
                                saveBitmap.saveBitmap(wavesCache, ABNORMAL_PATH);
                                tvAbnormalTimes.setText(String.valueOf(++abnormalTimes));
                            }
                        }

                        // Same two-result delay for a device warning; the saved image later fills
                        // signMsgBean instead of an abnormal record.
                        if (warningCount != 0) {
                            int difValue = dataCount - warningCount;
                            difValue = difValue < 0 ? difValue + 9 : difValue;
                            if (difValue == 2) {
                                warningCount = 0;
                                saveBitmap.saveBitmap(wavesCache, SIGN_PATH);
                            }
                        }


                        // Flags 2 and 3 are skipped. The first of the others equal to 1 sets
                        // interfere and shows a toast, and the loop stops there; if none equals 1,
                        // interfere ends false.
                        for (int i = 0; i < ecgFinalResult.getOutNoiseFlag().length; i++) {
                            final int iNoiseFlag = ecgFinalResult.getOutNoiseFlag()[i];

                            if (i == 2 || i == 3) {
                                continue;
                            }

                            if (iNoiseFlag == 1) {
                                interfere = true;
                                showToast("干扰");
                                Log.i(TAG, "干扰OutNoiseFlag[" + i + "]=" + Arrays.toString(ecgFinalResult.getOutNoiseFlag()));
                                break;
                            } else {
                                interfere = false;
                            }

                        }

                        // Flag 3 is checked on its own: a value of 0 shows the "脱落" toast.
                        if (ecgFinalResult.getOutNoiseFlag()[3] == 0) {
                            showToast("脱落");
                        }

                    }

                    //绘制心电数据
                    if (drawDataList.size() != 0 || ecgFinalResult != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < 6; i++) {
                                    if (drawDataList.size() == 0) {
                                        break;
                                    }
                                    ecgView.updatePaint(drawDataList.get(0), interfere);
                                    drawDataList.remove(0);
                                }
                            }
                        });
                    }
                }
            }
        }

    }

    private void showToast(final String msg) {
        showMsg(msg);
    }

    /**
     * A sign dialog that is still shown is closed first so only one is open; the builder is kept
     * because dialogConfirm reads the checkboxes from its custom view.
     */
    private void showSignDialog() {
        if (builder != null && builder.getDialog().isShown()) {
            builder.getDialog().closeDialog();
        }
        builder = new CustomDialog.Builder(getActivity());
        builder.setCustomView(R.layout.dialog_ecg_sign)
                .setListener(this)
                .setTitle("标记")
                .setConfirm("确定").setCancel("取消")
                .show();
    }

    /**
     * Start path: initResultView saves and clears the last results. If not connected, the base
     * Bluetooth object's stored address is scanned for, otherwise the EventBus address is
     * connected directly, otherwise the user is offered the scan screen. Both connect cases clear
     * isFirst so deviceConnected begins the test.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_test:
                if (btnStartTest.getText().equals("开始测量")) {

                    initResultView();
                    if (!getBleTooth().isConnect()) {
                        if (DataUtils.checkStrNotNull(getBleTooth().getAddress())) {
                            openBLE();
                            getBleTooth().scanDevice();
                            showConnectDialog();
                            isFirst = false;

                        } else if (DataUtils.checkStrNotNull(deviceAddress)) {
                            openBLE();
                            isFirst = false;
                            getBleTooth().connectDevice(deviceAddress);
                        } else {
                            goScanFragment();
                        }
                    } else {

                        currentTimeMillis = System.currentTimeMillis();
                        btnStartTest.setText("结束测量");
                        startHeartAnim();
                        testing = true;
                        EcgAlgorithm.getInstance().reStart();
                    }

                } else {

                    // Stopping less than 60000 ms after the start only asks for confirmation; a
                    // longer test disconnects and uploads the collected records.
                    if (System.currentTimeMillis() - currentTimeMillis < 60000) {//测量时间少于一分钟
                        showSkip();
                    } else {
                        btnStartTest.setText("开始测量");
                        getBleTooth().disConnect();
                        isFirst = false;
                        upLoadData();
                    }
                }

                break;
            case R.id.btn_ecg_analysis:
                startFragment(this, new EcgMeasureAnalysisFragment(), null);

                break;

            default:
                break;
        }
    }

    /**
     * Saves the finished session's heart rate and abnormal count under user-prefixed keys before
     * resetting the fields and the displayed values to 0.
     */
    private void initResultView() {
        String spFlag = SharedPreferencesHelp.getInstance().getUserId();
        //存储sp,清空tv
        SharedPreferencesHelp.getInstance().put(spFlag + "heartRate", tempHearthRate == 0 ? 0 : tempHearthRate);
        SharedPreferencesHelp.getInstance().put(spFlag + "abnormalTimes", abnormalTimes == 0 ? 0 : abnormalTimes);
        tempHearthRate = 0;
        abnormalTimes = 0;
        tvXinlv.setText(String.valueOf(0));
        tvAbnormalTimes.setText(String.valueOf(0));
    }

    /**
     * Returns without a dialog if the activity is finishing. "继续" does nothing, so measuring goes
     * on; cancel disconnects and resets the label without uploading anything.
     */
    private void showSkip() {
        if (getActivity().isFinishing()) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("提示")
                .content("测量时间少于一分钟，无法给出对应报告，是否继续测量")
                .setConfirm("继续").setCancel("取消")
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object msg, String tag) {

                    }

                    @Override
                    public void dialogCancel() {
                        btnStartTest.setText("开始测量");
                        getBleTooth().disConnect();
                        isFirst = false;
                    }
                }).show();
    }

    /**
     * When bitmapList is empty, upLoadEmptyData adds one record and calls back here; the list is
     * then non-empty, so the second call uploads and does not recurse again.
     */
    private void upLoadData() {
        if (bitmapList.size() > 0) {
            uploadData(bitmapList);
        } else {
            upLoadEmptyData();
        }
    }

    /**
     * The placeholder record carries only the measure date and a null sign type, so a session with
     * no events still sends one entry.
     */
    private void upLoadEmptyData() {
        AddEcgMsgBean msgBean = new AddEcgMsgBean();
        msgBean.setMeasureDate(DateUtils.getNowDateTime());
        msgBean.setSignType(null);
        if (bitmapList.size() > 0) {
            bitmapList.clear();
        }
        bitmapList.add(msgBean);
        upLoadData();
    }

    /**
     * Base-class callback after a successful upload: clears the sent records, persists the results
     * and opens the analysis screen; the size guard stops this from running twice for one upload.
     */
    @Override
    protected void upLoadDataSuccessful() {
        if (bitmapList.size() > 0) {
            bitmapList.clear();
            String spFlag = SharedPreferencesHelp.getInstance().getUserId();
            SharedPreferencesHelp.getInstance().put(spFlag + "heartRate", tempHearthRate == 0 ? 0 : tempHearthRate);
            SharedPreferencesHelp.getInstance().put(spFlag + "abnormalTimes", abnormalTimes == 0 ? 0 : abnormalTimes);
            startFragment(this, new EcgMeasureAnalysisFragment(), null);
        }

    }

    /**
     * Asks the adapter to turn on if it is disabled; it does not wait for the adapter to be ready
     * before the caller scans or connects.
     */
    private void openBLE() {
        // 开启蓝牙
        BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        if (!bluetoothManager.getAdapter().isEnabled()) {
            bluetoothManager.getAdapter().enable();
        }
    }

    private void showConnectDialog() {
        MyToast.showToast("正在连接绑定设备...");
    }

    private void goScanFragment() {
        CustomDialog.Builder builder1 = new CustomDialog.Builder(getActivity());
        builder1.setTitle("提示").content("未连接设备")
                .setConfirm("连接设备").setCancel("取消")
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object msg, String tag) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", titleBar.getTitle());
                        startFragment(EcgFragment.this, new ScanFragment(), bundle);
                    }

                    @Override
                    public void dialogCancel() {

                    }
                }).show();
    }


    /**
     * Called when a scan ends; a toast is shown only if no connection was made.
     */
    @Override
    protected void scanBleStop() {
        if (!getBleTooth().isConnect()) {
            MyToast.showToast("未找到设备，请检查设备是否停止工作");
        }
    }


    /**
     * getActivity() returns null once the fragment is detached; the catch keeps background
     * callbacks from crashing in that case.
     */
    private void runOnUiThread(Runnable runnable) {
        try {
            getActivity().runOnUiThread(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Formats a duration as a clock time in GMT so no time-zone offset is added; for example,
     * 75000 ms gives "00:01:15". Durations of 24 hours or more wrap back to 00.
     */
    private String getStrFromTimeMillis(long timeMillis) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        //这里使用getTimeZone获取时区
        TimeZone timeZone = TimeZone.getTimeZone("GMT+00:00");
        formatter.setTimeZone(timeZone);
        return formatter.format(timeMillis);
    }

    /**
     * Collects the text of each checked box among the six, plus the trimmed free text if it is not
     * empty, into the sign record's tags. The record is queued only if its image has also arrived.
     */
    @Override
    public void dialogConfirm(Object msg, String tag) {
        View customView = builder.getCustomView();
        ArrayList<CheckBox> cbList = new ArrayList<>();
        cbList.add((CheckBox) customView.findViewById(R.id.cb_ecg_dialog_sign1));
        cbList.add((CheckBox) customView.findViewById(R.id.cb_ecg_dialog_sign2));
        cbList.add((CheckBox) customView.findViewById(R.id.cb_ecg_dialog_sign3));
        cbList.add((CheckBox) customView.findViewById(R.id.cb_ecg_dialog_sign4));
        cbList.add((CheckBox) customView.findViewById(R.id.cb_ecg_dialog_sign5));
        cbList.add((CheckBox) customView.findViewById(R.id.cb_ecg_dialog_sign6));

        EditText editText = (EditText) customView.findViewById(R.id.edt_ecg_dialogInput);

        ArrayList<String> tagsList = new ArrayList<>();
        for (CheckBox cb : cbList) {
            if (cb.isChecked()) {
                tagsList.add(cb.getText().toString());
            }
        }
        if (!editText.getText().toString().trim().equals("")) {
            tagsList.add(editText.getText().toString().trim());
        }

        signMsgBean.setTags(tagsList);
        isSigned = true;
        uploadSignData();
    }

    @Override
    public void dialogCancel() {

    }

    private void uploadData(ArrayList<AddEcgMsgBean> bitmapList) {
        super.addDataToService(NetRequestMethodNameEnum.ADD_ECG, bitmapList);
    }

    /**
     * Called both by the dialog confirm and by the image compression; whichever finishes second
     * finds both flags true and queues the record with sign type "1".
     */
    private void uploadSignData() {
        if (isGetBitmap && isSigned) {
            signMsgBean.setSignType("1");
            bitmapList.add(signMsgBean);
        }
    }

    /**
     * On success the saved file's path goes to handleImg; a failure is only logged, so no record
     * is added for that event.
     */
    SaveEcgBitmapUtil.SaveEcgBitmapListener saveEcgBitmapListener = new SaveEcgBitmapUtil.SaveEcgBitmapListener() {
        @Override
        public void saveEcgBitmapSuccess(File file) {
            Log.e("cy", "file path:" + file.getPath());
            handleImg(file.getPath());
        }

        @Override
        public void saveEcgBitmapFailed(String msg) {
            Log.e("cy", "saveEcgBitmapFailed:" + msg);
        }
    };

    /**
     * The Base64 image fills the sign record and marks it ready, or completes and queues the
     * pending abnormal record. A compression error is shown as a message and nothing is queued.
     */
    private void handleImg(final String imgPath) {
        ImageFactory.compressImageToBase64(imgPath, new ImageFactory.ImageCompressToBase64CallBack() {
            @Override
            public void compressSuccess(String base64Str) {
                if (imgPath.contains(SIGN_PATH)) {
                    isGetBitmap = true;
                    signMsgBean.setImage(base64Str);
                    uploadSignData();
                } else if (imgPath.contains(ABNORMAL_PATH)) {
                    if (abnormalMsgBean != null) {
                        abnormalMsgBean.setSignType("0");
                        abnormalMsgBean.setImage(base64Str);
                        bitmapList.add(abnormalMsgBean);
                    }
                }
            }

            @Override
            public void compressErr(String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    protected String getDeviceName() {
        return getString(R.string.ecg);
    }

    /**
     * Passes HistoryEcgFragment's class name to goActivity together with HistoryActivity.
     */
    @Override
    protected void toHistoryRecordFragment() {
        // 查看历史纪录
        goActivity(HistoryEcgFragment.class.getName(), HistoryActivity.class, null);
    }

    private Animation heartAnimation1;
    private Animation heartAnimation2;
    /**
     * Set from DeviceAddressEvent; onClick uses it when the base Bluetooth object has no stored
     * address.
     */
    private String deviceAddress;
    /**
     * 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //eventbus注解,在main thread中接收事件
    public void onEventMainThread(DeviceAddressEvent msg) {
        // Delivered on the main thread; the value is only used on the next start press.
        deviceAddress = msg.getAddress();
    }
}
