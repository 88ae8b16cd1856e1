/*
 * Foreground service that collects wristband data delivered as "Wristband" broadcasts. The inner
 * receiver sorts each data entity by its sign. Real-time readings feed the step and heart-rate
 * caching algorithms, while whole-day step and sleep summaries are wrapped in an AddBandMsgBean
 * and sent to the server by addBand. The step algorithm, created with this service as its
 * listener, hands values back through getSleepDataToDB, which stores them locally. onCreate
 * registers the receiver and onDestroy unregisters it; when the band is still connected, onDestroy
 * starts a fresh instance.
 */
package com.galrenex.lifeguardian.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.galrenex.lifeguardian.business.measure.Algorithm.HeartrateDataCachingAlgorithm;
import com.galrenex.lifeguardian.business.measure.Algorithm.StepCountDataCachingAlgorithm;
import com.galrenex.lifeguardian.common.dao.greendao.entity.Step_Sleep_Info;
import com.galrenex.lifeguardian.common.dao.greendao.manager.Step_Sleep_InfoManager;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.service.model.AddBandMsgBean;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.ble.BlueToothFactory;
import com.jalvinor.bluetooth.ble.IBleTooth;
import com.jalvinor.bluetooth.modle.WristbandDataEntity;
import com.jalvinor.bluetooth.ble.analysis.Wristband;

public class ShAlarmPostService extends IntentService implements IStepCountAlgorithmListener {

    private static final String TAG = "ShAlarmPostService";


    public ShAlarmPostService() {
        super("ShAlarmPostService");
    }



    private BlueToothFactory blueToothFactory;

    private MyBroadCastReceiver myBroadCastReceiver;

    private IBleTooth wristBand;

    private StepCountDataCachingAlgorithm algorithm;

    private HeartrateDataCachingAlgorithm HRalgorithm;

    private SharedPreferencesHelp sp;

    private boolean isToDB = false;

    @Override
    public void onCreate() {
        super.onCreate();
        myBroadCastReceiver = new MyBroadCastReceiver();

        // The action string is also the Bundle key the receiver reads the entity from.
        IntentFilter filter = new IntentFilter("Wristband");
        registerReceiver(myBroadCastReceiver, filter);

        // The service passes itself as listener so step values come back through getSleepDataToDB.
        algorithm = StepCountDataCachingAlgorithm.getInstance(this);

        HRalgorithm = HeartrateDataCachingAlgorithm.getInstance();

        sp = SharedPreferencesHelp.getInstance();

        blueToothFactory = new BlueToothFactory();

        // An empty notification with ongoing, no-clear and foreground flags keeps the service in
        // the foreground under id 1.
        Notification notification = new Notification();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;

        startForeground(1, notification);
    }


    @SuppressLint("SimpleDateFormat")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "手环服务正在运行");

        // START_STICKY asks the system to recreate the service after its process is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Looks up the wristband connection under the same "Wristband" key and keeps it for the
     * connection check in onDestroy.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // 通过上下文获取手环连接对象
        wristBand = blueToothFactory.getDevice(this, "Wristband");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A still-connected band means data may keep arriving. The receiver and factory binding
        // are released here and a new instance is started without destroying the algorithms.
        if (wristBand != null && wristBand.isConnect()) {
            Log.e(TAG, "onDestroy: " + "重新开启ShAlarmPostService");
            if (myBroadCastReceiver != null) {
                unregisterReceiver(myBroadCastReceiver);
            }
            if (blueToothFactory != null) {
                blueToothFactory.unbindService(this);
                blueToothFactory = null;
            }
            Intent intent = new Intent(this, ShAlarmPostService.class);
            startService(intent);
        } else {
            if (myBroadCastReceiver != null) {
                unregisterReceiver(myBroadCastReceiver);
            }
            if (blueToothFactory != null) {
                blueToothFactory.unbindService(this);
                blueToothFactory = null;
            }
            Log.e(TAG, "onDestroy: " + "ShAlarmPostService");
            // The algorithms are destroyed only on this path, when no connected band remains.
            algorithm.destroy();
            HRalgorithm.destroy();
        }

    }

    private void upLoadStepData(WristbandDataEntity shouHuanDataEntity) {
        if (shouHuanDataEntity != null) {
            AddBandMsgBean bean = new AddBandMsgBean();
            bean.setDate(shouHuanDataEntity.getStepDate());
            // Numbers become strings by concatenation, so 8000 whole steps are sent as "8000".
            bean.setKcal(shouHuanDataEntity.getWholeCalorie() + "");
            bean.setMileage(shouHuanDataEntity.getWholeMileage() + "");
            bean.setSteps(shouHuanDataEntity.getWholeSteps() + "");
            addBand(bean);
            Log.i(TAG, "上传计步数据，上传的模型为:" + bean.toString());

        }
    }

    @Override
    public void getSleepDataToDB(int stepValue, int CaloriesValue, int MileageValue) {
        addStepDataToDB(stepValue, CaloriesValue, MileageValue);
    }

    public void upLoadSleepData(WristbandDataEntity shouHuanDataEntity) {
        if (shouHuanDataEntity != null) {
            AddBandMsgBean bean1 = new AddBandMsgBean();
            // Sleep summaries carry the sleep date and the deep, shallow and wake durations, and
            // go to the same upload method as step data.
            bean1.setDate(shouHuanDataEntity.getSleepDate());
            bean1.setDeepDuration(shouHuanDataEntity.getDeepSleepTime() + "");
            bean1.setShallowDuration(shouHuanDataEntity.getShallowSleepTime() + "");
            bean1.setWakeupDuration(shouHuanDataEntity.getWakeTime() + "");
            addBand(bean1);
            Log.i(TAG, "上传睡眠数据，上传的模型为:" + bean1.toString());
        }
    }

    private void addStepDataToDB(int stepValue, int CaloriesValue, int MileageValue) {
        Log.e(TAG, "开始存放数据库");
        Step_Sleep_Info step_sleep_info = new Step_Sleep_Info();
        step_sleep_info.setCaloriesValue(Integer.toString(CaloriesValue));
        // Each row is stamped with the current month-day and hour-minute from DateUtils, and all
        // three values are stored as decimal strings.
        step_sleep_info.setDate(DateUtils.getNowMonthAndDay());
        step_sleep_info.setTime(DateUtils.getHourMin());
        step_sleep_info.setStepValue(Integer.toString(stepValue));
        step_sleep_info.setMileageValue(Integer.toString(MileageValue));

        Step_Sleep_InfoManager.getInstance().add(step_sleep_info);
    }

    public void addBand(AddBandMsgBean msgBean) {
        // Sends the bean through NetRequest.putNet to ADD_BAND. Only success records today's
        // month-day as the last upload time; failure is just logged and an empty result is
        // ignored.
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.ADD_BAND, msgBean, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String datas, String methodName) {
                Log.i(TAG, "手环计步睡眠数据上传成功");
                sp.saveStepSleepUpLoadTime(DateUtils.getNowMonthAndDay());

            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                Log.i(TAG, "手环计步睡眠数据上传失败");
            }

            @Override
            public void onDataEmpty(String methodName, String literalDesc) {


            }
        }, null);

    }

    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            // Only the "Wristband" action is handled; a missing Bundle or entity drops the
            // broadcast silently.
            if (intent.getAction().equals("Wristband")) {
                Log.i(TAG, "进入手环广播");
                Bundle mBundle = intent.getExtras();
                if (mBundle != null) {
                    WristbandDataEntity shouHuanDataEntity = mBundle.getParcelable(intent.getAction());
                    if (shouHuanDataEntity != null) {
                        //标示位为86是实时数据
                        if (Wristband.DATA_REAL_TIME.equals(shouHuanDataEntity.getSign())) {
                            //实时计步与心率数据
                            algorithm.work(shouHuanDataEntity.getRealTimeStep(), shouHuanDataEntity.getRealTimeCalorie(),
                                    shouHuanDataEntity.getRealTimeMileage());
                            // Real-time frames update both algorithms. Whole-day frames below go
                            // straight to the server, and entities with any other sign are
                            // ignored.
                            HRalgorithm.work(shouHuanDataEntity.getRealTimeRate());

                        } else if (Wristband.DATA_HOLE_DAY_STEP.equals(shouHuanDataEntity.getSign())) {
                            //全天计步数据
                            Log.i(TAG, "全天计步数据");
                            upLoadStepData(shouHuanDataEntity);

                        } else if (Wristband.DATA_HOLE_DAY_SLEEP.equals(shouHuanDataEntity.getSign())) {
                            //全天睡眠数据
                            Log.i(TAG, "全天睡眠数据");
                            upLoadSleepData(shouHuanDataEntity);
                        }
                    }
                }
            }
        }
    }
}
